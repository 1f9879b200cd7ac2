package com.ralvaro.hair.ui.view;

/**
 * Sees every overScrollBy call of a ParallaxScrollView, with its arguments. Returning true marks
 * the overscroll as handled.
 */
interface OverScrollListener {
	boolean onOverScrolled(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}
