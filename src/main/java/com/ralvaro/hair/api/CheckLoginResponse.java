/*
 * Login result holding an error code and user details, marked by ResponseFlag with enabled set to
 * true.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(enabled = true)
public class CheckLoginResponse {

	private int error;
	private UserDetailInfoBean userInfo;
	
	public int getError() {
		return error;
	}

	public UserDetailInfoBean getUserInfo() {
		return userInfo;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setUserInfo(UserDetailInfoBean userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Prints only the error code and leaves userInfo out.
	 */
	@Override
	public String toString() {
		return "CheckLoginResponse [error=" + error + "]";
	}
	
}
