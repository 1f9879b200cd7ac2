package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.account.LoginCallback;

/**
 * After a login from the feature topic screen, its header shows the signed-in user's view again
 * (own topic, follow state).
 */
class ShareResultCallback implements LoginCallback {
	final FeatureTopicDetailActivity activity;

	ShareResultCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginSuccess() {
		activity.bindTopic();
	}
}
