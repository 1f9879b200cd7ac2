/*
 * Sends one profile-changing ApiRequest and, when the reply carries user info, saves it in
 * UserPreferences before posting the caller's success code; otherwise it posts the failure code.
 * ProfileManager queues it for nick, age and skin changes, and UploadAvatarTask runs it inline
 * after writing the image.
 */
package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.api.ChangeUserInfoResponse;
import com.ralvaro.hair.http.ApiRequest;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.MessageSender;

import java.lang.ref.WeakReference;

public class ProfileUpdateTask implements Runnable {

	private ApiRequest request = null;
	/**
	 * Held weakly, so the task does not keep the caller's Handler alive; get() may return null by
	 * the time the reply arrives, and that null is what MessageSender receives.
	 */
	private WeakReference<Handler> handlerRef = null;
	private int successWhat = 0;
	private int failureWhat = 0;

	private HttpClient client = null;

	public ProfileUpdateTask(Context context, ApiRequest request, int success,
			int failure, Handler handler) {
		this.request = request;
		this.handlerRef = new WeakReference<Handler>(handler);
		this.successWhat = success;
		this.failureWhat = failure;
		this.client = HttpClient.getInstance(context);
	}

	@Override
	public void run() {
		try {
			ChangeUserInfoResponse resp = client.execute(request,
					ChangeUserInfoResponse.class);
			if (resp != null && resp.getUserInfo() != null) {
				UserPreferences userPrefs = UserPreferences.getInstance();
				userPrefs.saveDetailInfo(resp.getUserInfo());
				
				MessageSender.sendMessage(handlerRef.get(), successWhat, 0, 0,
						null);
			} else {
				MessageSender.sendMessage(handlerRef.get(), failureWhat, 0, 0,
						null);
			}
		} catch (HttpException e) {
			MessageSender.sendMessage(handlerRef.get(), failureWhat, 0, 0, e);
		}
    }
}
