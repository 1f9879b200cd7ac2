package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.Button;

/**
 * One second of RegisterActivity's resend countdown: counts down on the send button and frees it
 * again at zero.
 */
class CountdownRunnable implements Runnable {
	final RegisterActivity activity;
	final View view;

	CountdownRunnable(RegisterActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		activity.countdown--;
		if (activity.countdown > 0) {
			((Button) view).setText(String.format("%ds后重新发送", activity.countdown));
			activity.handler.postDelayed(this, 1000);
		} else {
			((Button) view).setText("重新发送");
			view.setEnabled(true);
		}
	}
}
