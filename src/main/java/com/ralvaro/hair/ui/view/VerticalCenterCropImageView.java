/*
 * A PicassoImageView whose measured height depends on the loaded image. loadImageSized records a
 * source and a target width before loading. onMeasure uses their ratio, or the drawable's own
 * shape when they are absent, to choose the height for the current width. Portrait drawables, and
 * targets wider than the source, get a square box.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.squareup.picasso.Picasso;

public class VerticalCenterCropImageView extends PicassoImageView {
	DisplayMetrics displayMetrics = null;

	public VerticalCenterCropImageView(Context context) {
		super(context);
		initDisplayMetrics();
	}

	public VerticalCenterCropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDisplayMetrics();
	}

	public VerticalCenterCropImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initDisplayMetrics();
	}

	private void initDisplayMetrics() {
		displayMetrics = Resources.getSystem().getDisplayMetrics();
	}

	Integer sourceWidth = null;
	Integer targetWidth = null;

	/**
	 * These widths stay in effect for later plain loadImage calls until they are replaced; passing
	 * null falls back to the drawable's proportions.
	 */
	public void loadImageSized(String url, Picasso picasso,
			Integer sourceWidth, Integer targetWidth) {
		this.targetWidth = targetWidth;
		this.sourceWidth = sourceWidth;
		loadImage(url, picasso);
	}

	// 刷新图片时会按照targetWidth和sourceWidth的比例决定View的高度
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height;
		if (d == null) {
			// 图片没有刷新到此View
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		} else if (targetWidth == null || sourceWidth == null
				|| targetWidth < 0 || sourceWidth < 0) {
			// 没有指定targetWidth或sourceWidth
			if (d.getIntrinsicHeight() > d.getIntrinsicWidth()) {
				// 竖着的长图
				int wms = widthMeasureSpec;
				// Reusing the width spec as the height spec makes the view square, and the
				// parent's centerCrop trims the tall image.
				super.onMeasure(widthMeasureSpec, wms);
			} else {
				// 其他大小图片
				height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
				super.onMeasure(
						widthMeasureSpec,
						MeasureSpec.makeMeasureSpec(height,
								MeasureSpec.getMode(widthMeasureSpec)));
			}
		} else if (sourceWidth == 0) {
			// 错误返回
			super.onMeasure(
					widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(0,
							MeasureSpec.EXACTLY));
		} else {
			// 指定了targetWidth
			if (targetWidth > sourceWidth) {
				// When the target is wider than the source, the box is square, as for portrait
				// drawables.
				int wms = widthMeasureSpec;
				super.onMeasure(widthMeasureSpec, wms);
			} else {
				// For example, targetWidth 300, sourceWidth 600 and width 1080 give 300*1080/600 =
				// 540; multiplying first keeps integer precision.
				height = targetWidth * width / sourceWidth;
				int hms = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.getMode(widthMeasureSpec));
				super.onMeasure(widthMeasureSpec, hms);
			}
		}
	}
}
