/*
 * Holds an error reply with a numeric code and a message. JSONField binds the code to the
 * error_code key, the message uses the default name error, and toString prints both.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class WeiboErrorResponse {
	private int error_code = 0;
	private String error = "";
	
	public String getError() {
		return error;
	}
	
	@JSONField(name = "error_code")
	public int getErrorCode() {
		return error_code;
	}
	
	public void setError(String error) {
		this.error = error;
	}
	
	@JSONField(name = "error_code")
	public void setErrorCode(int errorCode) {
		this.error_code = errorCode;
	}
	
	@Override
	public String toString() {
		return "WeiboErrorResponse [errorCode=" + error_code + ", errorString="
				+ error + "]";
	}
	
}
