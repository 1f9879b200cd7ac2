package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * After a tab's notifications were marked read, shows them read and asks for the unread counts
 * again.
 */
class CommonCallback implements ResponseCallback<CommonResponse> {

	final NotificationActivity activity;

	CommonCallback(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommonResponse response, boolean success) {
		for (int i = 0; i < activity.notifications.size(); i++) {
			activity.notifications.get(i).setIsNew(0);
		}
		activity.adapter.notifyDataSetChanged();
		activity.loadUnreadCount();
	}
}
