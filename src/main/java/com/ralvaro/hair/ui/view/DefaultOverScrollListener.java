package com.ralvaro.hair.ui.view;

import android.view.ViewGroup;

/**
 * Pulling down past the top stretches the parallax view, up to its zoomed height; scrolling back
 * up shrinks it to its normal height before the content scrolls.
 */
class DefaultOverScrollListener implements OverScrollListener {

	final ParallaxScrollView view;

	DefaultOverScrollListener(ParallaxScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onOverScrolled(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		if (view.viewHeight == -1 || !isTouchEvent) {
			return false;
		}
		ViewGroup.LayoutParams lp = view.parallaxView.getLayoutParams();
		int height = view.parallaxView.getHeight();
		if (deltaY < 0 && scrollY == 0 && height < view.zoomedHeight) {
			// Half the finger's travel, so the stretch follows the pull with some resistance.
			lp.height = Math.min(height - deltaY / 2, view.zoomedHeight);
			view.parallaxView.setLayoutParams(lp);
			return true;
		}
		if (deltaY > 0 && height > view.viewHeight) {
			lp.height = Math.max(height - deltaY, view.viewHeight);
			view.parallaxView.setLayoutParams(lp);
			return true;
		}
		return false;
	}
}
