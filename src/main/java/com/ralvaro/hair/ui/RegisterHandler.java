package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ValidRegResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Takes the answers to RegisterOrFindPwdActivity's code requests. A checked code goes on to the
 * password step with the token the server gave for it.
 */
class RegisterHandler extends Handler {
	final RegisterOrFindPwdActivity activity;

	RegisterHandler(RegisterOrFindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_send_code_success:
			ToastUtil.show(activity, R.string.verify_code_sent);
			break;
		case R.id.msg_verify_code_success:
			SetPasswordActivtiy.start(activity, ((ValidRegResponse) msg.obj).getInfo(), activity.type);
			break;
		case R.id.msg_send_code_failure:
		case R.id.msg_verify_code_failure:
			HttpException.showError(activity, (HttpException) msg.obj);
			break;
		default:
			break;
		}
	}
}
