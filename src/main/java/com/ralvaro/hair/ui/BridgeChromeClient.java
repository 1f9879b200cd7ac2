package com.ralvaro.hair.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Gives the page the host object under name, and shows the page's title in the title bar. It is
 * made after the screen's WebView is found and before a page loads, so the page sees the object.
 */
class BridgeChromeClient extends WebChromeClient {

	final WebViewActivity activity;

	BridgeChromeClient(WebViewActivity activity, String name, HostInterface hostInterface) {
		this.activity = activity;
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.addJavascriptInterface(hostInterface, name);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.titleBar.setTitle(title);
	}
}
