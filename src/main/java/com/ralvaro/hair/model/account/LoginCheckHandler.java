package com.ralvaro.hair.model.account;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.ui.view.LoadingDialog;

/**
 * Takes the answer to ShowLoader's login check: the pending callback hears of a signed-in user, a
 * failure is shown.
 */
class LoginCheckHandler extends Handler {
	final ShowLoader loader;

	LoginCheckHandler(ShowLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_login_success:
			LoadingDialog.getInstance().dismiss();
			if (loader.callback != null) {
				loader.callback.onLoginSuccess();
			}
			break;
		case R.id.msg_login_failure:
			LoadingDialog.getInstance().dismiss();
			if (msg.obj instanceof HttpException) {
				HttpException.showError(loader.activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
