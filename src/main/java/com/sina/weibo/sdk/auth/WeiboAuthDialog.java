/*
 * Translucent dialog that hosts the Weibo OAuth page in a WebView and reports the outcome to an
 * AuthListener. onCreate builds the window, a progress dialog, the framed WebView and a close
 * button in that order, and the button is positioned from the container's margins.
 * AuthWebViewClient and CloseClickListener are constructed with this dialog and can reach its
 * package-visible fields and handleRedirect. The redirect parameters decide between complete and
 * error. The dismissed flag is cleared on attach and set on detach, so dismiss runs only while the
 * window is attached; detaching destroys the WebView.
 */
package com.sina.weibo.sdk.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.ResourceUtils;
import com.sina.weibo.sdk.utils.UrlUtils;
import com.sina.weibo.sdk.utils.WebViewUtils;

public class WeiboAuthDialog extends Dialog {
	private static int THEME = android.R.style.Theme_Translucent_NoTitleBar;
	private Context context;
	private String url;
	AuthListener listener;
	WebView webView;
	private RelativeLayout rootLayout;
	private RelativeLayout webContainer;
	AuthCallback callback;

	public WeiboAuthDialog(Context context, String url, AuthListener listener,
			AuthCallback callback) {
		super(context, THEME);
		this.url = url;
		this.listener = listener;
		this.context = context;
		this.callback = callback;
	}

	private void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootLayout = new RelativeLayout(this.getContext());
		rootLayout.setBackgroundColor(0);
		// -1 is MATCH_PARENT, so the root layout fills the dialog in both directions.
		addContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
	}

	/**
	 * Parses the redirect URL's parameters into a Bundle. A redirect with neither error nor
	 * error_code counts as success, even when error_description is present, and the whole bundle
	 * goes to complete. If either key is present, the three values build a WeiboException.
	 */
	final void handleRedirect(String url) {
		Bundle dic = UrlUtils.parseUrl(url);
		String error = dic.getString("error");
		String errorCode = dic.getString("error_code");
		String errorDescription = dic.getString("error_description");
		if (error == null && errorCode == null) {
			listener.complete(dic);
		} else
			listener.error(new WeiboException(errorCode, error, errorDescription));
	}

	ProgressDialog progressDialog;

	boolean dismissed = false;

	private void initProgressDialog() {
		progressDialog = new ProgressDialog(getContext());
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage(ResourceUtils.getString(context, 1));
	}

	private void initWebView() {
		this.webContainer = new RelativeLayout(getContext());
		this.webView = new WebView(getContext());
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setSavePassword(false);
		this.webView.setWebViewClient(new AuthWebViewClient(this));
		this.webView.requestFocus();
		this.webView.setScrollBarStyle(0);
		// The WebView starts hidden; nothing in this class makes it visible again.
		this.webView.setVisibility(View.INVISIBLE);
		// Cookies are synced before loadUrl so that the first request carries them.
		WebViewUtils.syncCookies(context, url);
		webView.loadUrl(url);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// Ten dp of inner margin around the WebView, for example 20 px at density 2.0.
		int margin = (int) (dm.density * 10.0F);
		wvParams.setMargins(margin, margin, margin, margin);
		Drawable background = ResourceUtils.getBackgroundDrawable(context, 1);
		this.webContainer.setBackgroundDrawable(background);
		this.webContainer.addView(this.webView, wvParams);
		// 17 is Gravity.CENTER, the combination of CENTER_VERTICAL and CENTER_HORIZONTAL.
		webContainer.setGravity(17);

		// The side and bottom margins are half the close icon's width plus one pixel, and the top
		// margin is 25 dp. For a 40 px icon this gives margin2 = 21.
		int margin2 = ResourceUtils.getCloseIcon(context, 2)
				.getIntrinsicWidth() / 2 + 1;

		int marginTop = (int) (dm.density * 25.0f);
		params.setMargins(margin2, marginTop, margin2, margin2);
		this.rootLayout.addView(this.webContainer, params);
	}

	private void initCloseButton() {
		ImageView imageView = new ImageView(context);
		Drawable icon = ResourceUtils.getCloseIcon(context, 2);
		imageView.setImageDrawable(icon);
		imageView.setOnClickListener(new CloseClickListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// This reads the params that initWebView set when it added the container, so it must run
		// after initWebView.
		RelativeLayout.LayoutParams wvParams = (RelativeLayout.LayoutParams) webContainer
				.getLayoutParams();
		// Offsetting by half the icon size puts the icon over the container's top-left corner. For
		// a 40 px icon, the left margin is 21 - 20 + 5 = 6 px.
		params.leftMargin = wvParams.leftMargin - icon.getIntrinsicWidth() / 2
				+ 5;
		params.topMargin = wvParams.topMargin - icon.getIntrinsicHeight() / 2
				+ 5;
		this.rootLayout.addView(imageView, params);
	}

	@Override
	public void dismiss() {
		// After the window has detached, a late dismiss from the client or the close button does
		// nothing. The progress dialog is closed before this dialog.
		if (!dismissed) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			super.dismiss();
		}
	}

	@Override
	public void onAttachedToWindow() {
		dismissed = false;
		super.onAttachedToWindow();
	}

	@Override
	public void onBackPressed() {
		// The dialog is cancelled first, and then the listener hears of it if one is set.
		super.onBackPressed();
		if (listener != null)
			listener.cancel();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupWindow();
		initProgressDialog();
		initWebView();
		initCloseButton();
	}

	@Override
	public void onDetachedFromWindow() {
		if (webView != null) {
			// The WebView leaves its parent before destroy, and the field is set to null so that a
			// second detach skips this block.
			webContainer.removeView(webView);
			webView.stopLoading();
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}
		dismissed = true;
		super.onDetachedFromWindow();
	}

}
