package com.ralvaro.hair.network.request;

import com.b.a.ab;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.task.TaskExecutor;

/**
 * The app's one queue for listener-style requests. send runs a request on TaskExecutor and hands
 * the result to the request's own callback or error listener on the main thread: the parsed reply
 * to callback.onResponse(reply, true), a failure to errorListener.a with the HttpException's code
 * and message.
 */
public class RequestManager {

	private static RequestManager instance;

	public static synchronized RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public <T> void send(final CallbackRequest<T> request) {
		TaskExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				try {
					final T response = HttpClient.getInstance(DbnApp.getAppContext()).execute(request,
							request.responseClass);
					DbnApp.getMainHandler().post(new Runnable() {

						@Override
						public void run() {
							if (request.callback != null) {
								request.callback.onResponse(response, true);
							}
						}
					});
				} catch (final HttpException e) {
					DbnApp.getMainHandler().post(new Runnable() {

						@Override
						public void run() {
							if (request.errorListener != null) {
								request.errorListener.a(new ab(e.getErrorCode(), e.getMessage()));
							}
						}
					});
				}
			}
		});
	}
}
