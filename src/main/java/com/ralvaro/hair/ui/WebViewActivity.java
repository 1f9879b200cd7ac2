/*
 * Full-screen web page host with a share button and a bridge between page and app. The start
 * methods place the address and an optional post body in the intent; onCreate reads them, or the
 * saved state when recreated, and loads the page. It does a GET when the body is empty and a POST
 * otherwise. The back buttons walk the web history before leaving, and results for share (1004)
 * and login-style reload (1005) requests come back through onActivityResult.
 */
package com.ralvaro.hair.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.WebView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.ShareHelper;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;

import org.apache.http.util.EncodingUtils;

public class WebViewActivity extends BaseActivity implements NavigationListener {

	/**
	 * Starts the page for a result, so the calling activity receives the result that onBackPressed
	 * sets.
	 */
	public static void start(Activity activity, int requestCode, String loadUrl,
			String urlParam) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("load_url", loadUrl);
		intent.putExtra("load_url_param", urlParam);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
	
	public static void start(Fragment fragment, String loadUrl,
			String urlParam) {
		Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
		intent.putExtra("load_url", loadUrl);
		intent.putExtra("load_url_param", urlParam);
		fragment.startActivity(intent);
		fragment.getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	/**
	 * Opens the page with no post body, so onCreate does a plain GET.
	 */
	public static void start(Context context, String url) {
		start(context, url, null);
	}

	public static void start(Context context, String url, String urlParam) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("load_url", url);
		intent.putExtra("load_url_param", urlParam);
		context.startActivity(intent);

		if (context instanceof Activity)
			((Activity) context).overridePendingTransition(R.anim.left_in,
					R.anim.left_out);
	}

	/**
	 * Both helpers do nothing while loadingDialog is null; it is set in onCreate.
	 */
	final void showShareDialog() {
		if (loadingDialog != null) {
			loadingDialog.show(this);
		}
	}

	final void dismissShareDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	protected TitleBar titleBar = null;
	WebView webView = null;
	String loadUrl = null;
	private String loadUrlParam = null;

	@Override
	public void onPreBtnClick() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			onBackPressed();
		}
	}

	@Override
	public void onNextBtnClick() {
		// Asks the loaded page to run its own get_share_screenshot function; the share flow then
		// goes on through the page.
		webView.loadUrl("javascript:get_share_screenshot()");
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.web_view_activity);
	}

	/**
	 * Plays the right-hand transition on every close, the reverse of the left-hand one used when
	 * the page is started.
	 */
	@Override
	public void finish() {
		super.finish();

		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1004:
			// 1004 hands the share result to ShareHelper together with the loading dialog and
			// listeners that hold the returned intent.
			ShareHelper.handleActivityResult(resultCode, data, this, dataManager, loadingDialog, new ShareSuccessListener(this, data), new ShareErrorListener(this, data));
			break;
		case 1005:
			// -1 is RESULT_OK; only then is the current page reloaded.
			if (resultCode == -1) {
				webView.reload();
			}
			break;
		default:
			break;
		}
	}

	Handler handler = new Handler();

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		// Intent extra
		Intent intent = getIntent();
		if (intent != null) {
			loadUrl = intent.getStringExtra("load_url");
			loadUrlParam = intent.getStringExtra("load_url_param");
		}

		// Saved state is read after the intent, so on recreation its values replace the intent's.
		if (savedInstanceState != null) {
			loadUrl = savedInstanceState.getString("load_url");
			loadUrlParam = savedInstanceState.getString("load_url_param");
		}

		// The loading dialog is shown as soon as the page starts and is dismissed in onDestroy at
		// the latest.
		loadingDialog = LoadingDialog.getInstance();
		showShareDialog();

		// Title bar
		titleBar = (TitleBar) findViewById(R.id.activity_detail_titlebar);
		titleBar.getTitleView().setSingleLine();
		titleBar.getTitleView().setMaxEms(10);
		titleBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
		titleBar.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
		titleBar.setOnNavigationListener(this);
		titleBar.setNextBtnRes(R.drawable.btn_nav_share);

		// Web view
		webView = (WebView) findViewById(R.id.activity_detail_webview);
		webView.setWebViewClient(new BridgeWebViewClient(this));
		// hostInterface is created by a field initializer, so it already exists here and is
		// exposed to the page under the name HostApp.
		webView.setWebChromeClient(new BridgeChromeClient(this, "HostApp", hostInterface));
		webView.requestFocus();

		if (TextUtils.isEmpty(loadUrlParam)) {
			webView.loadUrl(loadUrl);
		} else {
			// A non-empty parameter is turned into bytes and sent as a POST body instead of
			// loading the address directly.
			webView.postUrl(loadUrl, EncodingUtils.getBytes(loadUrlParam, "BASE64"));
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed and cleared once, so a second pass through onDestroy skips it.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}

		dismissShareDialog();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Web history is walked back first; the activity closes and sets a cancelled result only
		// when there is no page to go back to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
			setResult(RESULT_CANCELED);
		}
	}

	LoadingDialog loadingDialog;
	RequestManager dataManager = RequestManager.getInstance();
	
	BridgeListener bridgeListener = new BridgeListener(this);
	HostInterface hostInterface = new HostInterface(this);
	
	/**
	 * Keeps the address and body so that onCreate can load the same page after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("load_url", loadUrl);
		outState.putString("load_url_param", loadUrlParam);
	}
}
