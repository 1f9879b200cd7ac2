/*
 * Handler holding a BaseActivity; handleMessage defers to the base Handler, and its switch acts on
 * no message value.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {
	final BaseActivity host;

	ActivityHandler(BaseActivity host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		}
	}
}
