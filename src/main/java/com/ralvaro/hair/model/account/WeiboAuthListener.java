/*
 * Passes the Weibo SDK's reply to ShowLoader.loginWithPlatform on: the token bundle starts the
 * Weibo login, whose answer reaches ShowLoader's LoginCheckHandler, while a cancel or an error
 * only shows a toast.
 */
package com.ralvaro.hair.model.account;

import android.os.Bundle;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Weibo's answer to ShowLoader's sign-in: a token and uid go on to the login check.
 */
class WeiboAuthListener implements com.sina.weibo.sdk.a.d {
	final ShowLoader loader;

	WeiboAuthListener(ShowLoader loader) {
		this.loader = loader;
	}

	/**
	 * The cancel toast leaves loader.callback as it was.
	 */
	@Override
	public void a() {
		ToastUtil.show(loader.activity, R.string.settingactivity_login_did_cancel);
	}

	@Override
	public void a(Bundle values) {
		LoginHelper.loginWithWeibo(values.getString("access_token"), values.getString("uid"),
				loader.activity, loader.handler);
		// LoginCheckHandler dismisses this dialog when the login answer comes back.
		LoadingDialog.getInstance().show(loader.activity);
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c e) {
		ToastUtil.show(loader.activity, R.string.settingactivity_login_did_error);
	}
}
