/*
 * Works with DefaultOverScrollListener, which grows the parallax view's layout height on a pull.
 * This class sets it back on ACTION_UP and returns false in every case.
 */
package com.ralvaro.hair.ui.view;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Lifting the finger returns a stretched parallax view to its normal height.
 */
class DefaultTouchListener implements TouchListener {

	final ParallaxScrollView view;

	DefaultTouchListener(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A viewHeight of -1 means no normal height is known yet, and an unstretched view is left
		// alone.
		if (ev.getAction() == MotionEvent.ACTION_UP && view.viewHeight != -1
				&& view.parallaxView.getHeight() > view.viewHeight) {
			ViewGroup.LayoutParams lp = view.parallaxView.getLayoutParams();
			lp.height = view.viewHeight;
			view.parallaxView.setLayoutParams(lp);
		}
		return false;
	}
}
