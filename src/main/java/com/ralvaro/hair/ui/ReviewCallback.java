package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Ends the "publishing" notification of a review with its outcome; the review screen has closed
 * by then.
 */
class ReviewCallback implements ResponseCallback<PublishResponse> {

	final RatingPublishAcitivity activity;

	ReviewCallback(RatingPublishAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PublishResponse response, boolean success) {
		String text = DbnApp.getAppContext().getString(
				success ? R.string.askactivity_publish_success : R.string.publish_blog_submit_failure);
		activity.pushManager.showDisplayOverNotification(text, text, "");
	}
}
