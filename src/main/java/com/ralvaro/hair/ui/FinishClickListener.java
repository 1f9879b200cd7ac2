package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The finish button of SetPasswordActivtiy: sends the password when both fields hold the same 6
 * to 16 characters.
 */
class FinishClickListener implements View.OnClickListener {
	final SetPasswordActivtiy activity;

	FinishClickListener(SetPasswordActivtiy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isValidPassword()) {
			ToastUtil.show(activity, R.string.invalid_password);
		} else if (!TextUtils.equals(activity.passwordEdit.getText(), activity.confirmEdit.getText())) {
			ToastUtil.show(activity, "两次输入的密码不一致");
		} else {
			activity.submitPassword();
		}
	}
}
