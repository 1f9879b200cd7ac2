package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.GetPmAndNotificationNumResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.session.MessageCounter;

/**
 * Keeps the unread counts and shows the tabs' unread dots: the second tab's for unread
 * notifications, the third tab's for unread private messages.
 */
class UnreadCallback implements ResponseCallback<GetPmAndNotificationNumResponse> {

	final NotificationActivity activity;

	UnreadCallback(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetPmAndNotificationNumResponse response, boolean success) {
		MessageCounter.getInstance().setCounts(response.getPrivateMessageNum(),
				response.getNotificationNum());
		if (activity.tabIndex != 1 && response.getNotificationNum() > 0) {
			activity.unreadDot1.setVisibility(View.VISIBLE);
		}
		if (activity.tabIndex != 2 && response.getPrivateMessageNum() > 0) {
			activity.unreadDot2.setVisibility(View.VISIBLE);
		}
	}
}
