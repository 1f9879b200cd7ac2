package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.AddFeatureTopicCommentResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The outcome of sending a comment: on success the box empties and the comments reload from the
 * first page; otherwise the failure is shown.
 */
class AddCommentCallback implements ResponseCallback<AddFeatureTopicCommentResponse> {
	final FeatureTopicDetailActivity activity;

	AddCommentCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(AddFeatureTopicCommentResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		if (success) {
			activity.commentEdit.setText("");
			activity.lastCommentId = 0L;
			activity.loadComments();
		} else {
			ToastUtil.show(activity, R.string.publish_blog_submit_failure);
		}
	}
}
