package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;

/**
 * Ends LoginActivity once the user is signed in: the success is shown and the caller gets
 * RESULT_OK.
 */
class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == R.id.msg_login_success) {
			activity.showToast(activity.getString(R.string.settingactivity_login_did_success));
			activity.setResultOk();
			activity.finish();
		}
	}
}
