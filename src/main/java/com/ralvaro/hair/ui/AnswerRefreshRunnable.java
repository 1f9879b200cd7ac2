/*
 * Runnable that, when run, tells the answer activity's photo set view to refresh.
 */
package com.ralvaro.hair.ui;

class AnswerRefreshRunnable implements Runnable {
	final AnswerActivity activity;
	
	AnswerRefreshRunnable(AnswerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.photoSetView.refresh();
	}
}
