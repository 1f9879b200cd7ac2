package com.ralvaro.hair.session;

import android.content.Context;
import android.content.Intent;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.GetPmAndNotificationNumRequest;
import com.ralvaro.hair.api.GetPmAndNotificationNumResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;

/**
 * Asks the server for the unread counts and records them in MessageCounter, where the message
 * centre's mark reads them. Unread private messages set the session's flag and are broadcast as
 * ACTION_PRIVATE_MESSAGE; a failed request changes nothing.
 */
class UnreadCheckTask implements Runnable {

	static final String ACTION_PRIVATE_MESSAGE = "com.ralvaro.hair.ACTION_PRIVATE_MESSAGE";

	final UserSession session;

	UnreadCheckTask(UserSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		Context context = DbnApp.getAppContext();
		try {
			GetPmAndNotificationNumResponse response = HttpClient.getInstance(context).execute(
					new GetPmAndNotificationNumRequest.Builder().create(),
					GetPmAndNotificationNumResponse.class);
			if (response != null) {
				MessageCounter.getInstance().setCounts(response.getPrivateMessageNum(),
						response.getNotificationNum());
				if (response.getPrivateMessageNum() > 0) {
					session.setHasNewPrivateMessage(true);
					context.sendBroadcast(new Intent(ACTION_PRIVATE_MESSAGE));
				}
			}
		} catch (HttpException e) {
		}
	}
}
