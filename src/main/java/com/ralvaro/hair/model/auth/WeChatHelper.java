/*
 * Wraps a single WeChat API client, registered with the app id at construction, for login requests
 * and message sharing. Every send first checks that the WeChat client is installed and otherwise
 * shows a toast; timeline sends also need a supported API level. A login request stores one
 * callback, which handleAuthResponse invokes once and then clears, so a response is only delivered
 * after sendAuthRequest has run.
 */
package com.ralvaro.hair.model.auth;

import android.content.Context;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

public class WeChatHelper {
	
	private static WeChatHelper instance;
	private IWXAPI api;
	private Context context;
	private WeChatAuthCallback callback = null;
	private static final byte[] lock = new byte[0];
	
	private WeChatHelper(Context context) {
		this.context = context;
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
	
	/**
	 * 获取微信助手单例
	 * @param context Context实例
	 * @return 单例对象
	 */
	public static synchronized WeChatHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				// The application context is kept, so the singleton does not hold on to the
				// caller's Activity.
				instance = new WeChatHelper(context.getApplicationContext());
			}
		}
		return instance;
	}
	
	/**
	 * 发起微信登录请求
	 * @param req 登录信息
	 * @param callback 回调
	 */
	public void sendAuthRequest(SendAuth.Req req, WeChatAuthCallback callback) {
		if (isAppInstalled()) {
			api.sendReq(req);
			// Only the latest callback is kept; a second request before the response replaces the
			// first.
			this.callback = callback;
		} else if (!isAppInstalled()) {
			UiUtil.showToast(context, R.string.share_weixin_not_installed);
		}
	}
	
	/**
	 * 处理from微信的登录回调
	 * @param resp 登录回调参数
	 */
	public void handleAuthResponse(SendAuth.Resp resp) {
		if (callback != null) {
			callback.onAuthResponse(resp);
			// Cleared after one delivery, so a repeated response reaches no callback.
			callback = null;
		}
	}
	
	/**
	 * 发送消息到微信会话
	 * @param msg 消息体
	 */
	public void sendMessageToSession(WXMediaMessage msg) {
		if (isAppInstalled()) {
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			req.transaction = String.valueOf(System.currentTimeMillis());
			api.sendReq(req);
		} else {
			UiUtil.showToast(context, R.string.share_weixin_not_installed);
		}
	}
	
	/**
	 * 判断是否安装微信客户端
	 * @return 是否安装微信客户端
	 */
	public boolean isAppInstalled() {
		return api.isWXAppInstalled();
	}
	
	/**
	 * 分享消息到微信时间线
	 * @param msg 消息体
	 */
	public void sendMessageToTimeline(WXMediaMessage msg) {
		if (isAppInstalled() && isTimelineSupported()) {
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.message = msg;
			//微信朋友圈
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			req.transaction = String.valueOf(System.currentTimeMillis());
			api.sendReq(req);
		} else if (!isAppInstalled()) {
			UiUtil.showToast(context, R.string.share_weixin_not_installed);
		} else {
			UiUtil.showToast(context, R.string.share_weixin_not_support_timeline);
		}
	}
	
	/**
	 * 判断微信当前的版本是否支持朋友圈
	 * @return {@code true}支持，{@code false}不支持
	 */
	public boolean isTimelineSupported() {
		// Timeline sharing needs the installed client's reported API level to be at or above this
		// threshold; below it, sendMessageToTimeline shows the unsupported toast.
		return api.getWXAppSupportAPI() >= 0x21020001;
	}
	
}
