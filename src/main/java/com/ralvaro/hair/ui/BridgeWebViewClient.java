package com.ralvaro.hair.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links to the page's own site inside the screen and takes the loading dialog down once
 * a page has loaded or failed.
 */
class BridgeWebViewClient extends WebViewClient {

	final WebViewActivity activity;

	BridgeWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A link to another web site opens in the phone's browser, out of reach of the host object
		// that this screen gives its own site's pages.
		if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(activity.loadUrl).getHost())) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissShareDialog();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.dismissShareDialog();
	}
}
