package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.network.request.AddFeatureTopicCommentRequest;
import com.ralvaro.hair.session.UserSession;

/**
 * Sends the written comment, on the topic or on the comment the input was opened for, after a
 * login when needed.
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
			activity.loadingDialog.show(activity);
			activity.requestManager.send(new AddFeatureTopicCommentRequest(activity.addCommentCallback,
					activity).setTopicId(activity.topic.getFeatureTopicId())
					.setContent(activity.commentEdit.getText().toString())
					.setReplyTo(activity.replyToId, activity.replyToCommentId));
		}
	}
}
