package com.ralvaro.hair.ui.view;

import android.view.View;

/**
 * Posted while a fling runs, so the next layout pass moves the list on.
 */
class ScrollRunnable implements Runnable {

	final View view;

	ScrollRunnable(View view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.requestLayout();
	}
}
