/*
 * Passes every size change on to the one listener set last, with new and old width and height;
 * setting null stops the reports.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AsyncImageView that tells a listener when its size changes.
 */
public class ResizableAsyncImageView extends AsyncImageView {
	private BoundsChangeListener sizeChangedListener = null;

	public ResizableAsyncImageView(Context context) {
		super(context);
	}

	public ResizableAsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSizeChangedListener(BoundsChangeListener listener) {
		sizeChangedListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The base view handles the new size before the listener hears of it.
		super.onSizeChanged(w, h, oldw, oldh);
		if (sizeChangedListener != null) {
			sizeChangedListener.onBoundsChanged(w, h, oldw, oldh);
		}
	}
}
