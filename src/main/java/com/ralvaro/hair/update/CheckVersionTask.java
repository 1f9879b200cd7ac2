/*
 * Asks the server for version information on the thread that runs it and hands the parsed response
 * to the callback. An HttpException is reported as a null response, so a callback must treat null
 * as a failed check. The callback runs on this same thread, not on the main thread.
 */
package com.ralvaro.hair.update;

import android.content.Context;

import com.ralvaro.hair.api.CheckVersionRequest;
import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.DebugLog;

final class CheckVersionTask implements Runnable {

	final Context context;
	final VersionCallback callback;

	CheckVersionTask(final Context context, final VersionCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		final CheckVersionRequest request = new CheckVersionRequest.Builder()
				.create();
		try {
			final HttpClient client = HttpClient.getInstance(context);
			final CheckVersionResponse response = client.execute(request,
					CheckVersionResponse.class);
			DebugLog.logMessage("升级请求是：" + request.toString());
			if (callback != null) {
				callback.onVersionChecked(response);
			}
		} catch (HttpException e) {
			if (callback != null) {
				callback.onVersionChecked(null);
			}
		}
	}

}
