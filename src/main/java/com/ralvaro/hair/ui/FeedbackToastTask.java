/*
 * Shows the feedback result message as a toast using the application context; the submitting task
 * it stores is never read.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.util.UiUtil;

class FeedbackToastTask implements Runnable {

	final FeedbackSubmitTask task;
	final String message;

	FeedbackToastTask(final FeedbackSubmitTask task, final String message) {

		this.task = task;
		this.message = message;
	}

	@Override
	public void run() {

		UiUtil.showToast(DbnApp.getAppContext(), message);
	}

}
