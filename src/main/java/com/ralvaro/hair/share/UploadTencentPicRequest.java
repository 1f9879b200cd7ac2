package com.ralvaro.hair.share;

import android.net.Uri;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.BaseMultipartRequest;

/**
 * Uploads a local picture to the QQ user's album (Tencent open API photo/upload_pic). Built by
 * UploadTencentPicRequestBuilder.
 */
@ApiPath("photo/upload_pic")
public class UploadTencentPicRequest extends BaseMultipartRequest {

	@RequestParam("oauth_consumer_key")
	String appId;

	@RequestParam("access_token")
	String accessToken;

	@RequestParam("openid")
	String openId;

	@FileParam
	@RequestParam("picture")
	Uri picture;

	@RequestParam("photodesc")
	String summary;

	@RequestParam("title")
	String title;
}
