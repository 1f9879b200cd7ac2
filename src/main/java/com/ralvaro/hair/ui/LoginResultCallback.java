/*
 * Posts an empty msg_login_success message to LoginActivity's handler, so the work runs on that
 * handler's looper thread rather than the caller's.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.account.LoginCallback;

/**
 * Hands LoginActivity's sign-in on to its handler.
 */
class LoginResultCallback implements LoginCallback {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginSuccess() {
		activity.handler.sendEmptyMessage(R.id.msg_login_success);
	}
}
