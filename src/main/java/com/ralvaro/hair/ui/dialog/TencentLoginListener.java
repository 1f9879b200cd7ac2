/*
 * Turns Tencent login callbacks into the activity's result. A cancel closes with RESULT_CANCELED,
 * an error gives FAILED, and completion passes the access token and openid as a TENCENT result.
 */
package com.ralvaro.hair.ui.dialog;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class TencentLoginListener implements IUiListener {
	private final LoginDialogActivity activity;
	TencentLoginListener(LoginDialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.cancelLogin();
	}

	@Override
	public void onComplete(JSONObject response) {
		try {
			// getString throws JSONException if the key is absent, so a response lacking either
			// field ends as FAILED.
			String accessToken = response.getString("access_token");
			
			String openId = response.getString("openid");
			Intent intent = new Intent();
			intent.putExtra(LoginResult.DATA_LOGIN_TOKEN, accessToken);
			intent.putExtra(LoginResult.DATA_LOGIN_ID, openId);
			activity.finishWithResult(LoginResult.TENCENT.code, intent);
			
		} catch (JSONException e) {
			e.printStackTrace();
			activity.finishWithCode(LoginResult.FAILED.code);
		}
	}

	@Override
	public void onError(UiError error) {
		activity.finishWithCode(LoginResult.FAILED.code);
	}
}
