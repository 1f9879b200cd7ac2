/*
 * Passes the three outcomes of a Weibo request to ShareActivity's shareCallback: completion counts
 * as success, an I/O failure or a Weibo error as failure.
 */
package com.ralvaro.hair.ui;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

/**
 * Weibo's answer to ShareActivity's post, handed to its share callback.
 */
class ShareRequestListener implements RequestListener {
	final ShareActivity activity;

	ShareRequestListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String response) {
		// The response text is not read, so any completed request is reported as a success.
		activity.shareCallback.onShareSuccess();
	}

	@Override
	public void onIOException(IOException e) {
		activity.shareCallback.onShareFailure();
	}

	@Override
	public void onError(WeiboException e) {
		activity.shareCallback.onShareFailure();
	}
}
