package com.ralvaro.hair.ui.view;

/**
 * Measures the parallax view once the scroll view is laid out, with the ratio read from XML.
 */
class ParallaxInitRunnable implements Runnable {

	final ParallaxScrollView view;

	ParallaxInitRunnable(ParallaxScrollView view) {
		this.view = view;
	}

	/**
	 * Nothing is measured before setViewToParallax has named the view.
	 */
	@Override
	public void run() {
		if (view.parallaxView != null) {
			view.setViewsBounds(view.zoomRatio);
		}
	}
}
