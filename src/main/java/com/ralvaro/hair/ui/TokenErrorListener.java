package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

/**
 * No code was sent to RegisterActivity's phone: the countdown stops, the send button is free
 * again and the server's reason is shown.
 */
class TokenErrorListener implements v {
	final RegisterActivity activity;
	final View view;
	final Runnable countdown;

	TokenErrorListener(RegisterActivity activity, View view, Runnable countdown) {
		this.activity = activity;
		this.view = view;
		this.countdown = countdown;
	}

	@Override
	public void a(ab error) {
		activity.handler.removeCallbacks(countdown);
		activity.countdown = 0;
		((Button) view).setText("获取验证码");
		view.setEnabled(true);
		ToastUtil.show(activity, error.getMessage());
	}
}
