package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A failed page stops the refresh and load-more indicators and says the network failed.
 */
class TopicErrorListener implements com.b.a.v {
	final DiscoveryHistoryActivity activity;

	TopicErrorListener(DiscoveryHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.b.a.ab error) {
		activity.listView.setRefreshing(false);
		activity.listView.setLoading(false);
		ToastUtil.show(activity, R.string.network_not_avilable);
	}
}
