/*
 * Plays a video page in a full-window WebView. start() packs an HTML fragment and a URL into the
 * launching Intent. onCreate() builds the WebView through setupWebView(), wraps the fragment in
 * htmlTemplate and loads it, and onDestroy() destroys the WebView. setupWebView() must run before
 * webView is used, since it inflates the layout and assigns that field.
 */
package com.ralvaro.hair.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralvaro.hair.R;

public class VideoActivity extends BaseActivity {

	/**
	 * Both values travel as Intent extras under the private keys below; either may be null, and
	 * onCreate then reads it back as null.
	 */
	public static void start(Context context, String htmlTemplate, String defaultUrl) {
		final Intent intent = new Intent(context, VideoActivity.class);
		intent.putExtra(VIDEO_HTML_EXTRA, htmlTemplate);
		intent.putExtra(DEFAULT_WEB_EXTRA, defaultUrl);
		context.startActivity(intent);
	}

	private final static String VIDEO_HTML_EXTRA = "video_html_extra";
	private final static String DEFAULT_WEB_EXTRA = "default_web_extra";

	/**
	 * Holds one %s slot for the body; onCreate overwrites this field with the formatted page, so
	 * formatting happens once per instance.
	 */
	private String htmlTemplate = "<html>"
			+ "<style>"
			+ "html,body { padding:0; margin:0; }"
			+ "</style>"
			+ "<head><meta charset=\"utf-8\" /></head>"
			+ "<body>%s</body>" + "</html>";

	private WebView webView = null;
	private String defaultUrl = null;

	public void setupWebView() {
		// Must precede setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_activity);
		webView = (WebView) findViewById(R.id.video);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new WebChromeClient());
		VideoWebViewClient webViewClient = new VideoWebViewClient(this);
		webView.setWebViewClient(webViewClient);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupWebView();
		String iframeHtml = "";
		Intent intent = getIntent();
		if (intent != null) {
			iframeHtml = intent.getStringExtra(VIDEO_HTML_EXTRA);
			defaultUrl = intent.getStringExtra(DEFAULT_WEB_EXTRA);
		} else {
			finish();
		}
		// A missing extra leaves iframeHtml null, which %s renders as the text null inside the
		// body.
		htmlTemplate = String.format(htmlTemplate, iframeHtml);
		if (android.os.Build.VERSION.SDK_INT > 14) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		// defaultUrl is loaded first; on API levels above 11 the formatted HTML is then loaded
		// with no base URL, otherwise defaultUrl is loaded a second time.
		webView.loadUrl(defaultUrl);
		if (android.os.Build.VERSION.SDK_INT > 11) {
			webView.loadDataWithBaseURL(null, htmlTemplate, "text/html", "UTF-8", null);
		} else {
			webView.loadUrl(defaultUrl);
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the WebView before the superclass teardown; this relies on setupWebView having
		// assigned webView in onCreate.
		webView.destroy();
		super.onDestroy();
	}

}
