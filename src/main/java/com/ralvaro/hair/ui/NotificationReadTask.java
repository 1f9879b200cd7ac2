package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.ReadNotificationRequest$Builder;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.Logger;

/**
 * Tells the server that one notification was read. The screen has already shown it as read, so
 * a failure is only logged.
 */
class NotificationReadTask implements Runnable {

	final PrivateMessageSessionActivity activity;
	final long notificationId;

	NotificationReadTask(PrivateMessageSessionActivity activity, long notificationId) {
		this.activity = activity;
		this.notificationId = notificationId;
	}

	@Override
	public void run() {
		try {
			HttpClient.getInstance(activity).execute(
					new ReadNotificationRequest$Builder(notificationId).create(),
					CommonResponse.class);
		} catch (HttpException e) {
			Logger.error("NotificationReadTask", e.getMessage());
		}
	}
}
