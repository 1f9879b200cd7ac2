package com.ralvaro.hair.ui.view;

/**
 * A page child that scrolls sideways itself, so HorizontalScrollableViewPager leaves the drag to
 * it while it can still move that way.
 */
public interface ScrollableView {

	boolean canScrollForward();

	boolean canScrollBackward();
}
