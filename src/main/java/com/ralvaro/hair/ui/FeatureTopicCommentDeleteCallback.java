package com.ralvaro.hair.ui;

import android.text.TextUtils;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The server's answer to a delete on the feature topic screen: the loading dialog closes, the
 * server's text, if any, is shown and the comments load again.
 */
class FeatureTopicCommentDeleteCallback implements ResponseCallback<CommonResponse> {
	final FeatureTopicDetailActivity activity;

	FeatureTopicCommentDeleteCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommonResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		if (response != null && !TextUtils.isEmpty(response.getContent())) {
			ToastUtil.show(activity, response.getContent());
		}
		if (success) {
			activity.lastCommentId = 0L;
			activity.loadComments();
		}
	}
}
