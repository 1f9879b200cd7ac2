/*
 * Maps the three a callbacks onto LoginDialogActivity. The no-argument call cancels, the Bundle
 * call gives a WEIBO result with token and uid, and the com.sina.weibo.sdk.b.c call gives FAILED.
 */
package com.ralvaro.hair.ui.dialog;

import android.content.Intent;
import android.os.Bundle;

class WeiboLoginListener implements com.sina.weibo.sdk.a.d {
	private final LoginDialogActivity activity;
	WeiboLoginListener(LoginDialogActivity dialog)
	{
		this.activity = dialog;
	}
	@Override
	public void a() {
		activity.cancelLogin();
	}

	@Override
	public void a(Bundle values) {
		// Bundle.getString returns null for an absent key, so the result is still WEIBO, with a
		// null extra.
		String token = values.getString("access_token");
		String uid = values.getString("uid");
		Intent data = new Intent();
		data.putExtra(LoginResult.DATA_LOGIN_TOKEN, token);
		data.putExtra(LoginResult.DATA_LOGIN_ID, uid);
		activity.finishWithResult(LoginResult.WEIBO.code, data);
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c e) {
		activity.finishWithCode(LoginResult.FAILED.code);
	}

}
