package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.update.UserPreferences;

/**
 * register.do accepted RegisterActivity's phone and code: the signed-in user it answers with is
 * stored and the phone and password go back to the caller.
 */
class RegisterSuccessListener implements ResponseCallback<CheckLoginResponse> {
	final RegisterActivity activity;

	RegisterSuccessListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CheckLoginResponse response, boolean success) {
		UserPreferences.getInstance().saveDetailInfo(response.getUserInfo());
		activity.returnResult();
	}
}
