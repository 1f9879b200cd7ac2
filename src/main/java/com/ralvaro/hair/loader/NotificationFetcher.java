package com.ralvaro.hair.loader;

import android.content.Context;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.ListMySessionRequest;
import com.ralvaro.hair.api.ListMySessionResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.Logger;

/**
 * Loads the signed-in user's private message sessions, the newest message of each conversation,
 * in the background.
 */
public class NotificationFetcher {

	private final Context context;

	public NotificationFetcher(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * One page of sessions: mark 0 with page for a page by number, else the page after mark. The
	 * callback gets the reply on the main thread, or null and false when the request failed.
	 */
	public void fetchMessages(final int page, final int pre, final long mark,
			final ResponseCallback<ListMySessionResponse> callback) {
		TaskExecutor.getInstance().execute(new RequestJob(new Runnable() {

			@Override
			public void run() {
				ListMySessionResponse response = null;
				try {
					response = HttpClient.getInstance(context).execute(
							new ListMySessionRequest.Builder().setPage(page).setPre(pre)
									.setMark(mark).create(), ListMySessionResponse.class);
				} catch (HttpException e) {
					Logger.error("NotificationFetcher", e.getMessage());
				}
				final ListMySessionResponse result = response;
				DbnApp.getMainHandler().post(new Runnable() {

					@Override
					public void run() {
						callback.onResponse(result, result != null);
					}
				});
			}
		}));
	}
}
