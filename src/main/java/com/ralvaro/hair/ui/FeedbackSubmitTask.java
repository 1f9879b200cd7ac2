/*
 * Sends feedback text as an AddOpinionRequest through the shared HttpClient, then posts a
 * FeedbackToastTask with a message to the main handler. Text returned by the server takes
 * priority; otherwise a non-null response gives the success string, and a null response or an
 * HttpException gives the failure string.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddOpinionRequest;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;

class FeedbackSubmitTask implements Runnable {

	final FeedbackActivity activity;
	final String content;

	FeedbackSubmitTask(final FeedbackActivity activity, final String content) {

		this.activity = activity;
		this.content = content;
	}

	@Override
	public void run() {

		final AddOpinionRequest request = new AddOpinionRequest.Builder(content).create();
		String message;
		try {
			
			final CommonResponse response= HttpClient.getInstance(DbnApp.getAppContext())
					.execute(request, CommonResponse.class);
			if (response != null) {
				
				if (response.getContent() != null) {
					
					message = response.getContent();
				} else {
				
					message = DbnApp.getAppContext().getString(R.string.feedback_success);
				}
			} else {
				
				message = DbnApp.getAppContext().getString(R.string.feedback_failure);
			}
			
			
		} catch (final HttpException e) {
			
			message = DbnApp.getAppContext().getString(R.string.feedback_failure);
			
		}


		// The toast goes through the main handler so it is shown on the main thread, whichever
		// thread runs this.
		DbnApp.getMainHandler().post(new FeedbackToastTask(this, message));

	}

}
