package com.ralvaro.hair.share;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * The QQ user's info, with the nickname (Tencent open API user/get_user_info).
 */
@ApiPath("user/get_user_info")
@HttpMethod("GET")
public class GetTencentUserInfoRequest extends ApiRequest {

	@RequestParam("oauth_consumer_key")
	String appId;

	@RequestParam("access_token")
	String accessToken;

	@RequestParam("openid")
	String openId;

	public GetTencentUserInfoRequest(String appId, String accessToken, String openId) {
		this.appId = appId;
		this.accessToken = accessToken;
		this.openId = openId;
	}
}
