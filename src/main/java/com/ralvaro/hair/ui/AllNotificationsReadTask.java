package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.ReadNotificationRequest$Builder;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.Logger;

/**
 * Tells the server that all notifications were read. The screen has already shown them as read,
 * so a failure is only logged.
 */
class AllNotificationsReadTask implements Runnable {

	final PrivateMessageSessionActivity activity;

	AllNotificationsReadTask(PrivateMessageSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HttpClient.getInstance(activity).execute(
					new ReadNotificationRequest$Builder(true).create(), CommonResponse.class);
		} catch (HttpException e) {
			Logger.error("AllNotificationsReadTask", e.getMessage());
		}
	}
}
