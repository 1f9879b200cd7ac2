package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SendAuthTokenResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The code was sent to RegisterActivity's phone; the countdown on the send button goes on.
 */
class TokenSuccessListener implements ResponseCallback<SendAuthTokenResponse> {
	final RegisterActivity activity;
	final View view;
	final Runnable countdown;

	TokenSuccessListener(RegisterActivity activity, View view, Runnable countdown) {
		this.activity = activity;
		this.view = view;
		this.countdown = countdown;
	}

	@Override
	public void onResponse(SendAuthTokenResponse response, boolean success) {
		ToastUtil.show(activity, R.string.verify_code_sent);
	}
}
