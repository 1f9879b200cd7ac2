package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A failure of the topic's share request on the feature topic screen: the loading dialog closes
 * and the network failure is shown.
 */
class FeatureTopicShareErrorListener implements com.b.a.v {
	final FeatureTopicDetailActivity activity;

	FeatureTopicShareErrorListener(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.b.a.ab error) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(activity, R.string.network_not_avilable);
	}
}
