package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.GetPmAndNotificationNumResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.session.MessageCounter;

/**
 * Keeps the unread counts and shows the tabs' unread dots, each for the unread notifications of
 * its tab's kind: the second tab's for comments, the third tab's for loves.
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
		if (activity.tabIndex != 1 && response.getCommentNotificationNum() > 0) {
			activity.unreadDot1.setVisibility(View.VISIBLE);
		}
		if (activity.tabIndex != 2 && response.getLoveNotificationNum() > 0) {
			activity.unreadDot2.setVisibility(View.VISIBLE);
		}
	}
}
