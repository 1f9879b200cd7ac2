/*
 * Wraps Picasso loading for an ImageView: each image is resized to fit the view and
 * center-cropped, with an optional placeholder resource set beforehand through the chainable
 * setPlaceHolderResourceId. Subclasses override loadImage to change this pipeline.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoImageView extends ImageView {
    public PicassoImageView(Context context) {
        super(context);
        init(context);
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
	}

	public PicassoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

	/**
	 * 0 means no placeholder.
	 */
	int mPlaceHolderResId = 0;

    private void init(Context context) {
    }

    public PicassoImageView setPlaceHolderResourceId(int resourceId) {
        mPlaceHolderResId = resourceId;
        return this;
    }

	public void loadImage(String url, Picasso picasso) {
		if (!TextUtils.isEmpty(url)) {
			if (mPlaceHolderResId == 0) {
				picasso.load(url).fit()
						.centerCrop().into(this);
			} else {
				picasso.load(url).fit()
						.centerCrop().placeholder(mPlaceHolderResId).into(this);
			}
		} else {
			if (mPlaceHolderResId != 0)
				picasso.load(mPlaceHolderResId).fit().centerCrop().into(this);
		}
	}
}
