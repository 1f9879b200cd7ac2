package com.ralvaro.hair.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link of the video page inside the screen's WebView.
 */
class VideoWebViewClient extends WebViewClient {

	final VideoActivity activity;

	VideoWebViewClient(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
