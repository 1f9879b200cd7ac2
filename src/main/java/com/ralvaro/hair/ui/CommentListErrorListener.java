package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A failure of the comment list on the feature topic screen: the loading dialog closes and the
 * network failure is shown.
 */
class CommentListErrorListener implements com.b.a.v {
	final FeatureTopicDetailActivity activity;

	CommentListErrorListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.b.a.ab error) {
		activity.commentsLoading = false;
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, R.string.network_not_avilable);
	}
}
