/*
 * Receives the WeChat login response passed on by WeChatHelper.handleAuthResponse.
 */
package com.ralvaro.hair.model.auth;

import com.tencent.mm.sdk.openapi.SendAuth;

public interface WeChatAuthCallback {
	/**
	 * 当接收到微信登录成功的回调时执行
	 * @param resp 登录成功返回的参数
	 */
	public void onAuthResponse(SendAuth.Resp resp);
}
