/*
 * Result of a profile change, holding an error code and the updated user details. The class is
 * marked by ResponseFlag with enabled set to true.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(enabled = true)
public class ChangeUserInfoResponse {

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
}
