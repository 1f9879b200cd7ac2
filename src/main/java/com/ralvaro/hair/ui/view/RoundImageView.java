/*
 * Image view variant that passes each bitmap to BitmapUtils.toRoundBitmap through the
 * createSpecialBitmap hook, and gives the base class its own suffix string.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.ralvaro.hair.util.BitmapUtils;

public class RoundImageView extends AsyncImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Bitmap createSpecialBitmap(Bitmap bitmap) {
        return BitmapUtils.toRoundBitmap(bitmap);
    }

    @Override
    protected String getSuffix() {
        return "round_view";
    }

}
