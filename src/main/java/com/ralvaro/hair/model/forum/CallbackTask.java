package com.ralvaro.hair.model.forum;

import android.content.Context;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Sends one request and hands the result to the callback on the main thread: the parsed response
 * with true, or null with false when the request failed.
 */
public class CallbackTask<T> implements Runnable {

	private final Context context;
	private final ApiRequest request;
	private final Class<T> responseClass;
	final ResponseCallback<T> callback;

	public CallbackTask(Context context, ApiRequest request, Class<T> responseClass,
			ResponseCallback<T> callback) {
		this.context = context;
		this.request = request;
		this.responseClass = responseClass;
		this.callback = callback;
	}

	@Override
	public void run() {
		T response = null;
		try {
			response = HttpClient.getInstance(context).execute(request, responseClass);
		} catch (HttpException e) {
			response = null;
		}
		final T result = response;
		DbnApp.getMainHandler().post(new Runnable() {

			@Override
			public void run() {
				if (callback != null) {
					callback.onResponse(result, result != null);
				}
			}
		});
	}

}
