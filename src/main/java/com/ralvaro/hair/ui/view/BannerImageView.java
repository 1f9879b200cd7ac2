/*
 * Shows one remote picture in a FrameLayout whose height follows the picture's aspect ratio. Each
 * constructor adds a single center-cropped AsyncImageView that fills the frame. setImageInfo or
 * setPic records the URL and pixel size and starts the image load. onMeasure derives the height
 * from those sizes, and onLayout applies it to the child.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.image.ImageInfo;

public class BannerImageView extends FrameLayout {
	public BannerImageView(Context context) {
		super(context);
		initImageView();
	}

	public BannerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initImageView();
	}

	public BannerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initImageView();
	}

	private AsyncImageView imageView;
	private String picUrl = null;

	/**
	 * Width and height computed in onMeasure and reused by onLayout to size the child.
	 */
	private int measuredWidth = 0;

	private int measuredHeight = 0;
	private int imageWidth = 0;
	private int imageHeight = 0;

	public void initImageView() {
		LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageView = new AsyncImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, layoutParams);
	}

	/**
	 * A null URL is ignored, keeping any earlier image and size.
	 */
	public void setImageInfo(String imgUrl, int imgWidth, int imgHeight) {
		if (imgUrl != null) {
			picUrl = imgUrl;
			imageWidth = imgWidth;
			imageHeight = imgHeight;
			imageView.setPlaceHolderResourceId(R.drawable.dbn_logo_placeholder_large);
			imageView.setImageInfo(ImageInfo.create(
					"original_pic", picUrl));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		// Uses the height derived in onMeasure, not the resolved height passed in as bottom.
		imageView.layout(paddingLeft, paddingTop, measuredWidth - paddingRight,
				measuredHeight - paddingBottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		if (picUrl != null) {
			// Multiplying before dividing keeps integer precision: width 720 with a 640x320
			// picture gives 720*320/640 = 360. imageWidth must be non-zero once a URL is set,
			// since integer division by zero throws ArithmeticException.
			measuredHeight = measuredWidth * imageHeight / imageWidth;
		} else {
			// Without a picture the height falls back to 200 pixels; resolveSize then lets the
			// parent's exact or maximum height override it.
			measuredHeight = 200;
		}
		setMeasuredDimension(measuredWidth,
				resolveSize(measuredHeight, heightMeasureSpec));
	}

	public void setPic(PicResponse pic) {
		// A null pic is ignored; setImageInfo checks the URL instead.
		if (pic != null) {
			picUrl = pic.getOrgImg();
			imageWidth = pic.getWidth();
			imageHeight = pic.getHeight();

			imageView
					.setPlaceHolderResourceId(R.drawable.dbn_logo_placeholder_large);
			imageView.setImageInfo(ImageInfo.create(
					"original_pic", picUrl));
		}
	}
}
