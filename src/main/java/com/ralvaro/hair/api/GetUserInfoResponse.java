package com.ralvaro.hair.api;

/**
 * Reply of getUserInfo.do: the signed-in user's full info, session key included.
 */
public class GetUserInfoResponse extends CommonResponse {

	private UserDetailInfoBean userInfo;

	public UserDetailInfoBean getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserDetailInfoBean userInfo) {
		this.userInfo = userInfo;
	}
}
