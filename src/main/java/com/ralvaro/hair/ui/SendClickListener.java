package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.session.UserSession;

/**
 * Sends the written comment, after a login when needed. The api layer has no request that adds a
 * comment to a feature topic, so the comment callback hears a failure.
 */
class SendClickListener implements View.OnClickListener {
	final FeatureTopicDetailActivity activity;

	SendClickListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserSession.getInstance().isLoggedIn()) {
			LoginActivity.start(activity, FeatureTopicDetailActivity.REQUEST_LOGIN, "ftopic");
			return;
		}
		if (activity.commentEdit.getText().toString().trim().length() > 0) {
			activity.addCommentCallback.onResponse(null, false);
		}
	}
}
