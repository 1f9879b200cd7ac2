/*
 * Fetches the signed-in user's profile over HTTP, stores the returned user info in
 * UserPreferences, then notifies an optional Handler. ProfileManager starts it through
 * getUserInfo, and refreshUserInfo runs it with no handler, so the only effect is the stored info.
 */
package com.ralvaro.hair.model.profile;

import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetUserInfoRequest;
import com.ralvaro.hair.api.GetUserInfoResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.util.MessageSender;

class FetchUserInfoTask implements Runnable {

	final ProfileManager manager;
	final Handler handler;
	
	FetchUserInfoTask(ProfileManager manager, Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}

	@Override
	public void run() {
		GetUserInfoRequest getUserInfoReq = new GetUserInfoRequest.Builder()
				.create();
		try {
			GetUserInfoResponse getUserInfoResp = HttpClient.getInstance(manager.context).execute(getUserInfoReq,
					GetUserInfoResponse.class);
			if (getUserInfoResp != null) {
				UserPreferences userPrefs = UserPreferences.getInstance();
				// Saved before the success message is posted, so a receiver reading
				// UserPreferences already sees the new info.
				userPrefs.saveDetailInfo(getUserInfoResp.getUserInfo());
				
				if (handler != null)
					MessageSender.sendMessage(handler, R.id.msg_get_userinfo_success, 0, 0, getUserInfoResp);
			} else {
				if (handler != null)
					MessageSender.sendMessage(handler, R.id.msg_get_userinfo_failure, 0, 0, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The failure message carries the exception as its object.
			if (handler != null)
				MessageSender.sendMessage(handler, R.id.msg_get_userinfo_failure, 0, 0, e);
		}
	}
}
