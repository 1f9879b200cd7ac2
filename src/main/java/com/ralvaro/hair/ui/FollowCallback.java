package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The server's answer to following or unfollowing the topic's author; the button already shows
 * the new state, so only a failure is shown.
 */
class FollowCallback implements ResponseCallback<CommonResponse> {
	final FeatureTopicDetailActivity activity;

	FollowCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommonResponse response, boolean success) {
		if (!success) {
			ToastUtil.show(activity, R.string.network_not_avilable);
		}
	}
}
