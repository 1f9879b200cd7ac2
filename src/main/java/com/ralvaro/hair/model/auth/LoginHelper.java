package com.ralvaro.hair.model.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.dialog.LoginResult;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.tauth.IUiListener;

/**
 * Static entry points that start third-party logins and turn their results into a server login
 * check.
 */
public class LoginHelper {
	/**
	 * 创建新浪微博API
	 * @return 新浪微博API实例
	 */
	public static com.sina.weibo.sdk.a.a.a_2 createWeiboApi(Activity activity) {
		com.sina.weibo.sdk.a.b_2 authInfo = new com.sina.weibo.sdk.a.b_2(activity, "YOUR_WEIBO_APP_KEY", "http://www.hairapp.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		return new com.sina.weibo.sdk.a.a.a_2(activity, authInfo);
	}
	
	/**
	 * 处理登录回调
	 * @param requestCode 请求码
	 * @param resultCode 结果码
	 * @param data 结果意图
	 * @param activity Activity实例
	 * @param uiHandler UI Handler实例
	 * @param cacheManager the shared loading dialog, shown while the login check runs; {@code null}
	 *            shows none
	 */
	public static void handleLoginResult(int requestCode, int resultCode, 
								   			 Intent data, Activity activity, 
								   			 	Handler uiHandler, LoadingDialog cacheManager) {
		// Both are needed on every path below, for the toasts and to receive the check result.
		if (activity == null || uiHandler == null) {
			throw new NullPointerException("param activity or handler can't be null");
		}
		
		// Result codes other than OK and CANCELED are ignored, and an OK result with null data
		// does nothing either.
		if(resultCode == Activity.RESULT_OK) {
			if(data != null) {
				// A missing extra reads as 3; if no LoginResult code below matches, nothing
				// happens, not even a toast.
				int loginResultCode = data.getIntExtra("login_result_code", 3);
				if(loginResultCode == LoginResult.TENCENT.code) {
					loginWithTencentId(data.getStringExtra("login_token"), data.getStringExtra("login_id"), activity, uiHandler);
					// The dialog is shown once the check is queued; uiHandler dismisses it on
					// either result.
					if (cacheManager != null) {
						cacheManager.show(activity);
					}
				} else if(loginResultCode == LoginResult.WEIBO.code) {
					loginWithWeibo(data.getStringExtra("login_token"), data.getStringExtra("login_id"), activity, uiHandler);
					if (cacheManager != null) {
						cacheManager.show(activity);
					}
				} else if (loginResultCode == LoginResult.WECHAT.code) {
					loginWithWeChat(data.getStringExtra("login_token"), activity, uiHandler);
					if (cacheManager != null) {
						cacheManager.show(activity);
					}
				} else if (loginResultCode == LoginResult.FAILED.code) {
					Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_error), Toast.LENGTH_SHORT).show();
				}
			}
			
		} else if(resultCode == Activity.RESULT_CANCELED) {
			Toast.makeText(activity, activity.getString(R.string.settingactivity_login_did_cancel), Toast.LENGTH_SHORT).show();
			
		}
	}
	
	/**
	 * 发送微信登录请求，结果通过回调接口返回
	 * @param callback 微信登录回调
	 */
	public static void sendWeChatAuth(WeChatAuthCallback callback) {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// The response arrives later through WeChatHelper.handleAuthResponse, which passes it to
		// this callback once.
		WeChatHelper.getInstance(DbnApp.getAppContext()).sendAuthRequest(req, callback);
	}
	
	/**
	 * 通过腾讯QQ登录
	 * @param listener 登录状态监听器
	 * @param activity Activity实例
	 */
	public static void loginWithTencent(IUiListener listener, Activity activity) {
		TencentHelper.getInstance().login(listener, activity);
	}
	
	/**
	 * 通过微信登录 
	 * @param weixinCode 微信的token
	 * @param context Context实例
	 * @param uiHandler UI Handler实例
	 */
	public static void loginWithWeChat(String weixinCode, Context context, Handler uiHandler) {
		// Each check carries this device's push alias alongside the platform credentials.
		String pushAlias = DeviceInfo.getAlias(context);
		CheckLoginRequest getLoginRequest = new CheckLoginRequest.Builder()
												 .setPushAlias(pushAlias)
												 .setWeixinCode(weixinCode)
												 .create();
		// The check runs on the shared executor; uiHandler later gets msg_login_success or
		// msg_login_failure with the request code passed here.
		TaskExecutor.getInstance().execute(
							new RequestJob(
									new CheckLoginTask(context, uiHandler, 
											getLoginRequest, LoginType.LOGIN_TYPE_WEIBO.getValue())));
	}
	
	/**
	 * 通过腾讯ID登录
	 * @param tencentToken 登录令牌
	 * @param tencentId 腾讯ID
	 * @param context Context实例
	 * @param uiHandler UI Handler实例
	 */
	public static void loginWithTencentId(String tencentToken, String tencentId, Context context, 
													final Handler uiHandler) {
		String pushAlias = DeviceInfo.getAlias(context);
		CheckLoginRequest getLoginRequest = new CheckLoginRequest.Builder()
												 .setPushAlias(pushAlias)
												 .setTid(tencentId)
												 .setAccessToken(tencentToken)
												 .create();
		TaskExecutor.getInstance().execute(
							new RequestJob(
									new CheckLoginTask(context, uiHandler, getLoginRequest, 
											LoginType.LOGIN_TYPE_WEIBO.getValue())));
	}
	
	/**
	 * 通过微博ID登录
	 * @param weiboToken 微博令牌
	 * @param weiboId 微博ID
	 * @param context Context实例
	 * @param uiHandler UI Handler实例
	 */
	public static void loginWithWeibo(String weiboToken, String weiboId, Context context, 
												final Handler uiHandler) {
		String pushAlias = DeviceInfo.getAlias(context);
		CheckLoginRequest getLoginRequest = new CheckLoginRequest.Builder()
												 .setPushAlias(pushAlias)
												 .setSid(weiboId)
												 .setAccessToken(weiboToken)
												 .create();
		TaskExecutor.getInstance().execute(
							new RequestJob(
									new CheckLoginTask(context, uiHandler, getLoginRequest,
											LoginType.LOGIN_TYPE_WEIBO.getValue())));
	}

}
