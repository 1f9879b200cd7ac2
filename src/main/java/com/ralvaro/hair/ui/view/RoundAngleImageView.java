/*
 * An AsyncImageView whose createSpecialBitmap passes the bitmap and two pixel corner radii to
 * BitmapUtils.roundCorners. The radii start at 8dp, and each constructor calls readAttributes once
 * to either convert that default to pixels or replace it with the two RoundAngleImageView
 * styleable attributes.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.BitmapUtils;

public class RoundAngleImageView extends AsyncImageView {
	
	private int cornerRadiusX = 8;
	private int cornerRadiusY = 8;

	public RoundAngleImageView(Context context) {
		super(context);
		readAttributes(context, null);
	}
	
	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs); 
		readAttributes(context, attrs);
	}
	
	/**
	 * Scales the fields in place, so it must run only once per instance, since a second call would
	 * multiply the radii by the density again. Example at density 3: the default 8 becomes 24px.
	 */
	private void readAttributes(Context context, AttributeSet attrs){
		if(attrs != null){
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
			
			// Attribute dimensions come back already in pixels. A missing attribute falls back
			// to the 8dp default converted to pixels.
			float screenDensity = context.getResources().getDisplayMetrics().density;
			// Indices 0 and 1 are positions in the R.styleable.RoundAngleImageView array.
			cornerRadiusX = a.getDimensionPixelSize(0, (int) (cornerRadiusX * screenDensity));
			cornerRadiusY = a.getDimensionPixelSize(1, (int) (cornerRadiusY * screenDensity));

			a.recycle();
		}else{
			float screenDensity = context.getResources().getDisplayMetrics().density;
			cornerRadiusX = (int) (cornerRadiusX * screenDensity);
			cornerRadiusY = (int) (cornerRadiusY * screenDensity);
		}
	}
	
	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	@Override
	protected Bitmap createSpecialBitmap(Bitmap bm) {
		// The radii are already in pixels, because readAttributes converted them.
		return BitmapUtils.roundCorners(bm, cornerRadiusX, cornerRadiusY);
	}
	
	@Override
	protected String getSuffix() {
		return "round_angle";
	}

}
