package com.ralvaro.hair.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes the answer to SetPasswordActivtiy's request. Once the password is set the screen closes
 * with RESULT_OK, which closes the code step under it as well.
 */
class SetPasswordHandler extends Handler {
	final SetPasswordActivtiy activity;

	SetPasswordHandler(SetPasswordActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_set_password_success:
			ToastUtil.show(activity, R.string.set_password_success);
			activity.hideKeyboard();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case R.id.msg_set_password_failure:
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
