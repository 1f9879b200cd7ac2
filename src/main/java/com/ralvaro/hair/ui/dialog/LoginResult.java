/*
 * Names the login outcomes and the integer code each one sends back in the result Intent, along
 * with the extra keys this package uses.
 */
package com.ralvaro.hair.ui.dialog;

public enum LoginResult {
	WEIBO(0),
	TENCENT(1),
	WECHAT(2),
	FAILED(3);
	final static String DATA_LOGIN_RESULT_CODE = "login_result_code";
	final static String DATA_LOGIN_TOKEN = "login_token";
	/**
	 * Only the Tencent and Weibo results set this extra.
	 */
	final static String DATA_LOGIN_ID = "login_id";
	public int code;
	private LoginResult(int code)
	{
		this.code = code;
	}
}
