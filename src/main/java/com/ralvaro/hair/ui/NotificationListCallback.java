package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.NotificationListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Shows a loaded page of the visible tab's notifications. A first page (cursor 0) replaces the
 * list and marks the tab's notifications read on the server; a later page is appended. The reply's
 * mark is the cursor of the next page, 0 when there is none.
 */
class NotificationListCallback implements ResponseCallback<NotificationListResponse> {

	final NotificationActivity activity;

	NotificationListCallback(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(NotificationListResponse response, boolean success) {
		activity.listView.onRefreshComplete();
		if (activity.cursor == 0) {
			activity.notifications.clear();
			activity.loadPage(activity.tabIndex);
		}
		if (response.getNotifications() != null) {
			activity.notifications.addAll(response.getNotifications());
		}
		activity.cursor = response.getMark();
		activity.listView.setHasMore(activity.cursor != 0);
		activity.adapter.notifyDataSetChanged();
		activity.emptyView.setVisibility(activity.notifications.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
