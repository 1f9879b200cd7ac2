package com.ralvaro.hair.model.forum;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.MessageSender;

/**
 * Sends one request and reports to the handler: successWhat with the parsed response, or
 * failureWhat with the HttpException (null when no response came). arg1 is passed back as given.
 */
public class LoadTask implements Runnable {

	private final Context context;
	private final ApiRequest request;
	private final Class<?> responseClass;
	private final Handler handler;
	private final int successWhat;
	private final int failureWhat;
	private final int arg1;

	public LoadTask(Context context, ApiRequest request, Class<?> responseClass, Handler handler,
			int successWhat, int failureWhat, int arg1) {
		this.context = context;
		this.request = request;
		this.responseClass = responseClass;
		this.handler = handler;
		this.successWhat = successWhat;
		this.failureWhat = failureWhat;
		this.arg1 = arg1;
	}

	@Override
	public void run() {
		try {
			Object response = HttpClient.getInstance(context).execute(request, responseClass);
			if (response != null) {
				MessageSender.sendMessage(handler, successWhat, arg1, 0, response);
			} else {
				MessageSender.sendMessage(handler, failureWhat, arg1, 0, null);
			}
		} catch (HttpException e) {
			MessageSender.sendMessage(handler, failureWhat, arg1, 0, e);
		}
	}

}
