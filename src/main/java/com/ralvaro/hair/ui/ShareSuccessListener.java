/*
 * Callback for the response to WebViewActivity's share request. It closes the share dialog, then
 * toasts share_success without reading either the response or the success flag.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * The share from the page has been reported.
 */
class ShareSuccessListener implements ResponseCallback<CommonResponse> {

	final WebViewActivity activity;
	final Intent data;

	ShareSuccessListener(WebViewActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onResponse(CommonResponse response, boolean success) {
		activity.dismissShareDialog();
		ToastUtil.show(activity, R.string.share_success);
	}
}
