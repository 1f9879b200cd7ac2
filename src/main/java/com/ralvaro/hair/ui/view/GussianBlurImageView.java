/*
 * Loads an image through Picasso with a BlurImageLoadCallback transformation in place of the
 * parent's fit, centerCrop and placeholder handling.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;

public class GussianBlurImageView extends PicassoImageView {

	int scaleFactor = 2;

	public GussianBlurImageView(Context context) {
		super(context);
	}

	public GussianBlurImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GussianBlurImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void loadImage(String url, Picasso picasso) {
		// Unlike the parent, an empty or null url loads nothing at all, not even a placeholder, so
		// the view keeps its previous content.
		if (!TextUtils.isEmpty(url)) {
			picasso.load(url)
					.transform(new BlurImageLoadCallback(this, url)).into(this);

		}
	}	

	public void setScaleFactor(int scaleFactor) {
		this.scaleFactor = scaleFactor;
	}	
}
