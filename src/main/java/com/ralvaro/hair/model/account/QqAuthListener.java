/*
 * Passes QQ's reply to ShowLoader.loginWithPlatform on: a completed reply starts the Tencent
 * login, whose answer reaches ShowLoader's LoginCheckHandler, while an error or a cancel only
 * shows a toast.
 */
package com.ralvaro.hair.model.account;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ's answer to ShowLoader's sign-in: the access token and openid go on to the login check.
 */
class QqAuthListener implements IUiListener {
	final ShowLoader loader;

	QqAuthListener(ShowLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onComplete(JSONObject response) {
		LoginHelper.loginWithTencentId(response.optString("access_token"),
				response.optString("openid"), loader.activity, loader.handler);
		// The loading dialog shows once the login call is queued, and LoginCheckHandler dismisses
		// it on either outcome.
		LoadingDialog.getInstance().show(loader.activity);
	}

	@Override
	public void onError(UiError error) {
		ToastUtil.show(loader.activity, R.string.settingactivity_login_did_error);
	}

	@Override
	public void onCancel() {
		ToastUtil.show(loader.activity, R.string.settingactivity_login_did_cancel);
	}
}
