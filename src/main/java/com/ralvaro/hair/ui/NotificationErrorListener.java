package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A failed notification request: ends the refresh or page loading and shows the error.
 */
class NotificationErrorListener implements v {

	final NotificationActivity activity;

	NotificationErrorListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		activity.listView.onRefreshComplete();
		ToastUtil.show(activity, error.getMessage());
	}
}
