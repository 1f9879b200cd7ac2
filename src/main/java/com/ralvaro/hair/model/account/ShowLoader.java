package com.ralvaro.hair.model.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.model.auth.CheckLoginTask;
import com.ralvaro.hair.model.auth.LoginHelper;
import com.ralvaro.hair.model.forum.CallbackTask;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.share.GetTencentUserInfoRequest;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Signs the user in for one screen: with a user name and password, or through Sina Weibo (1) or
 * QQ (2), whose replies come back through the screen's onActivityResult. Every way ends in a
 * login check (checkLogin.do) that stores the signed-in user; the callback then hears of it, and
 * a failure is shown as a toast. It also loads the QQ user's info for the share screen.
 */
public class ShowLoader {

	final Activity activity;

	LoginCallback callback = null;

	final Handler handler = new LoginCheckHandler(this);

	private com.sina.weibo.sdk.a.a.a_2 weiboAuth = null;

	public ShowLoader(Activity activity) {
		this.activity = activity;
	}

	public void login(LoginCallback callback, String username, String password) {
		this.callback = callback;
		CheckLoginRequest request = new CheckLoginRequest.Builder(password, null)
				.setUsername(username).setPushAlias(DeviceInfo.getAlias(activity)).create();
		TaskExecutor.getInstance().execute(
				new RequestJob(new CheckLoginTask(activity, handler, request, 0)));
		LoadingDialog.getInstance().show(activity);
	}

	public void loginWithPlatform(LoginCallback callback, int platform) {
		this.callback = callback;
		if (platform == 1) {
			weiboAuth = LoginHelper.createWeiboApi(activity);
			weiboAuth.a(new WeiboAuthListener(this));
		} else if (platform == 2) {
			LoginHelper.loginWithTencent(new QqAuthListener(this), activity);
		}
	}

	/**
	 * The Weibo client's reply to a sign-in started here.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (weiboAuth != null) {
			weiboAuth.a(requestCode, resultCode, data);
		}
	}

	/**
	 * A platform sign-in that the user cancelled ends the pending login.
	 */
	public void handleAuthorizeResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_CANCELED && callback != null) {
			callback = null;
			ToastUtil.show(activity, R.string.settingactivity_login_did_cancel);
		}
	}

	/**
	 * The QQ user's info (Tencent open API user/get_user_info, with the QQ token in the
	 * session), at the callback on the main thread.
	 */
	public void loadUserInfo(ResponseCallback<JSONObject> callback) {
		UserSession session = UserSession.getInstance();
		TaskExecutor.getInstance().execute(new CallbackTask<JSONObject>(activity,
				new GetTencentUserInfoRequest("YOUR_TENCENT_APP_ID", session.getTencentAccessToken(),
						session.getTencentOpenId()), JSONObject.class, callback));
	}
}
