package com.ralvaro.hair.ui;

import android.text.TextUtils;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The server's answer to a comment action on the feature topic screen: the loading dialog closes
 * and the server's text, if any, is shown.
 */
class CommentCallback implements ResponseCallback<CommonResponse> {
	final FeatureTopicDetailActivity activity;

	CommentCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommonResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		if (response != null && !TextUtils.isEmpty(response.getContent())) {
			ToastUtil.show(activity, response.getContent());
		}
	}
}
