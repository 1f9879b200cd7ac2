/*
 * Maps each login provider to an int code: 1, 2 or 3.
 */
package com.ralvaro.hair.model.auth;

enum LoginType {
	LOGIN_TYPE_WEIBO(1),
	
	LOGIN_TYPE_TENCENT(2),
	
	LOGIN_TYPE_WECHAT(3);
	
	int value;
	
	LoginType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
