/*
 * When called with an error, closes WebViewActivity's share dialog and shows the error's message
 * as a toast.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class ShareErrorListener implements v {

	final WebViewActivity activity;
	final Intent data;

	ShareErrorListener(WebViewActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void a(ab error) {
		activity.dismissShareDialog();
		ToastUtil.show(activity, error.getMessage());
	}
}
