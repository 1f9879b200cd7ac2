package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.NotificationListRequest$Builder;
import com.ralvaro.hair.api.NotificationListResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;

/**
 * Loads the page of notifications after the screen's cursor, maxCount at a time, and shows it on
 * the main thread: a page loaded without a cursor replaces the list, a later one is appended, and
 * the reply's mark becomes the cursor.
 */
class NotificationLoadTask implements Runnable {

	final PrivateMessageSessionActivity activity;

	NotificationLoadTask(PrivateMessageSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final long cursor = activity.notifyCursor;
		try {
			final NotificationListResponse response = HttpClient.getInstance(activity).execute(
					new NotificationListRequest$Builder(activity.maxCount, cursor).create(),
					NotificationListResponse.class);
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.loadingHelper.dismiss();
					activity.listView.onRefreshComplete();
					if (cursor == 0) {
						activity.notifications.clear();
					}
					if (response.getNotifications() != null) {
						activity.notifications.addAll(response.getNotifications());
					}
					activity.notifyCursor = response.getMark();
					activity.adapter.notifyDataSetChanged();
				}
			});
		} catch (final HttpException e) {
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.loadingHelper.dismiss();
					activity.listView.onRefreshComplete();
					HttpException.showError(activity, e);
				}
			});
		}
	}
}
