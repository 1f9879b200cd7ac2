package com.ralvaro.hair.share;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Shares a link with an image to the QQ user's space (Tencent open API share/add_share). Built by
 * AddTencentShareRequestBuilder.
 */
@ApiPath("share/add_share")
public class AddTencentShareRequest extends ApiRequest {

	@RequestParam("oauth_consumer_key")
	String appId;

	@RequestParam("access_token")
	String accessToken;

	@RequestParam("openid")
	String openId;

	@RequestParam("title")
	String title;

	@RequestParam("url")
	String url;

	@RequestParam("site")
	String site;

	@RequestParam("fromurl")
	String fromUrl;

	@RequestParam("images")
	String images;

	@RequestParam("summary")
	String summary;
}
