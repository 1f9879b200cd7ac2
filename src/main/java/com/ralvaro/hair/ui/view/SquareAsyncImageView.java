/*
 * AsyncImageView kept square: onMeasure passes the width spec as the height spec too, so the
 * height follows whatever width the parent allows.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class SquareAsyncImageView extends AsyncImageView {

    public SquareAsyncImageView(Context context) {
        super(context);
    }

    public SquareAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
