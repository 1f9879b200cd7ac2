/*
 * Runs one login-check request as a Runnable and reports the outcome to a UI handler as a message
 * carrying the caller's request code. On success it stores the returned user details, then loads
 * follow data, and only then posts the success message with the response. A null response or an
 * HttpException posts the failure message instead.
 */
package com.ralvaro.hair.model.auth;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.DebugLog;
import com.ralvaro.hair.util.MessageSender;

import java.lang.ref.WeakReference;

public class CheckLoginTask implements Runnable {
	
	/**
	 * Held weakly so a queued task doesn't keep the handler alive; it is fetched only after the
	 * request returns.
	 */
	private WeakReference<Handler> handlerRef = null;
	
	private HttpClient client = null;
	
	private FollowHelper followHelper = null;
	
	private ApiRequest request = null;
	
	private int requestCode = 0;
	
	public CheckLoginTask(Context context, Handler uiHandler, ApiRequest request, int requestCode) {
		this.handlerRef = new WeakReference<Handler>(uiHandler);
		this.client = HttpClient.getInstance(context);
		this.followHelper = FollowHelper.getInstance(context);
		this.request = request;
		this.requestCode = requestCode;
	}


	/**
	 * 对网络请求的异常进行记录
	 * 
	 * @param message
	 */
	private void logError(String message) {
		DebugLog.logPair("CheckLoginTask", message);
	}
	
	@Override
	public void run() {
		// Without a request there is nothing to check, and no message is posted at all.
		if (request == null) {
			return;
		}
		try {
			CheckLoginResponse response = client.execute(request, CheckLoginResponse.class);
			Handler handler = handlerRef.get();
			if (response != null) {
				UserPreferences.getInstance().saveDetailInfo(response.getUserInfo());
				followHelper.loadFollows(client);
				MessageSender.sendMessage(handler, R.id.msg_login_success, requestCode, 0, response);
			} else {
				MessageSender.sendMessage(handler, R.id.msg_login_failure, requestCode, 0, null);
			}
		} catch (HttpException e) {
			logError(e.getMessage());
			MessageSender.sendMessage(handlerRef.get(), R.id.msg_login_failure, requestCode, 0, e);
		}
	}

}
