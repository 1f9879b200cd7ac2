package com.ralvaro.hair.ui;

import android.webkit.JavascriptInterface;

/**
 * The object the web page reaches as HostApp. The page calls it on a WebView thread, so each call
 * is handed to the bridge listener on the screen's thread.
 */
class HostInterface {

	final WebViewActivity activity;

	HostInterface(WebViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The page's answer to get_share_screenshot: what to share.
	 */
	@JavascriptInterface
	public void share(final String title, final String content, final String link) {
		activity.handler.post(new Runnable() {

			@Override
			public void run() {
				activity.bridgeListener.onShare(title, content, link);
			}
		});
	}

	/**
	 * The page needs a signed-in user.
	 */
	@JavascriptInterface
	public void login() {
		activity.handler.post(new Runnable() {

			@Override
			public void run() {
				activity.bridgeListener.onLogin();
			}
		});
	}
}
