/*
 * Shows a popup-sized activity with Tencent, WeChat and Weibo login buttons and returns the
 * outcome to the activity that started it. Results come back through TencentLoginListener,
 * WeiboLoginListener or onAuthResponse, and each ends in cancelLogin, finishWithCode or
 * finishWithResult. A cancel gives RESULT_CANCELED. Success and failure both give RESULT_OK with a
 * LoginResult code extra, plus a token and, for Tencent and Weibo, an id.
 */
package com.ralvaro.hair.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ralvaro.hair.R;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.auth.WeChatAuthCallback;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.tauth.IUiListener;

public class LoginDialogActivity extends Activity implements View.OnClickListener,
		WeChatAuthCallback {
	/**
	 * Both listeners only keep this activity, so they can be built at field initialisation, before
	 * onCreate.
	 */
	private com.sina.weibo.sdk.a.d weiboListener = new WeiboLoginListener(this);
	private IUiListener qqListener = new TencentLoginListener(this);
	private ImageButton qqButton = null;
	private ImageButton weiboButton = null;
	private ImageButton wechatButton = null;
	/**
	 * It is created in onCreate before the buttons get their listeners, so a Weibo click finds it
	 * set.
	 */
	private com.sina.weibo.sdk.a.a.a_2 weiboAuth = null;
	final void cancelLogin()
	{
		// No extras are attached, so the caller sees only the cancel result code.
		setResult(RESULT_CANCELED);
		finish();
	}
	void finishWithCode(int resultCode)
	{
		finishWithResult(resultCode, null);
	}
	void finishWithResult(int resultCode, Intent data)
	{
		if(data == null)
		{
			data = new Intent();
		}
		// A FAILED login also goes out as RESULT_OK, so callers must read this extra to tell
		// success from failure.
		data.putExtra(LoginResult.DATA_LOGIN_RESULT_CODE, resultCode);
		setResult(RESULT_OK, data);
		finish();
	}
	public static final void start(Activity activity, int requestId) {
		Intent intent = new Intent(activity, LoginDialogActivity.class);
		activity.startActivityForResult(intent, requestId);
		// Zero animations make the activity appear without a transition, matching finish().
		activity.overridePendingTransition(0, 0);
	}
	@Override
	public void onAuthResponse(SendAuth.Resp authRsp) {
		// Case labels match by value, not position, so only -2 and 0 avoid the FAILED branch. The
		// WeChat success result carries a token but no id.
		switch(authRsp.errCode)
		{
		// auth denied
		case -4:
		// any other error
		default:
			finishWithCode(LoginResult.FAILED.code);
			break;
		// user cancelled
		case -2:
			cancelLogin();
			break;
		// success
		case 0:
			String token = authRsp.token;
			Intent intent = new Intent();
			intent.putExtra(LoginResult.DATA_LOGIN_TOKEN, token);
			finishWithResult(LoginResult.WECHAT.code, intent);
			break;
		}
	}
	@Override
	public void finish() {
		super.finish();

		// This runs after super.finish(), so the closing transition is suppressed on every exit
		// path, including the listeners'.
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(weiboAuth != null)
		{
			// Every result is passed on to weiboAuth's a method once weiboAuth exists.
			weiboAuth.a(requestCode, resultCode, data);
		}
	}
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.login_qq:
			LoginHelper.loginWithTencent(qqListener, this);
			break;
		case R.id.login_wechat:
			LoginHelper.sendWeChatAuth(this);
			break;
		case R.id.login_weibo:
			weiboAuth.a(weiboListener);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		weiboAuth = LoginHelper.createWeiboApi(this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		setContentView(R.layout.login_popup);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = metrics.widthPixels;
		// 200dp in pixels, truncated, so density 3.0 gives 600 px.
		lp.height = (int) (200 * metrics.density);
		lp.gravity = Gravity.CENTER;

		window.setAttributes(lp);

		qqButton = (ImageButton) findViewById(R.id.login_qq);
		qqButton.setOnClickListener(this);
		weiboButton = (ImageButton) findViewById(R.id.login_weibo);
		weiboButton.setOnClickListener(this);
		wechatButton = (ImageButton) findViewById(R.id.login_wechat);
		wechatButton.setOnClickListener(this);
	}
}
