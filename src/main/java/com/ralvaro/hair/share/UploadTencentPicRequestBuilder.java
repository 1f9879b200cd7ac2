package com.ralvaro.hair.share;

import android.net.Uri;

public class UploadTencentPicRequestBuilder {

	private UploadTencentPicRequest request = null;

	public UploadTencentPicRequestBuilder(String appId, String accessToken, String openId,
			Uri picture) {
		request = new UploadTencentPicRequest();
		request.appId = appId;
		request.accessToken = accessToken;
		request.openId = openId;
		request.picture = picture;
	}

	public UploadTencentPicRequestBuilder setSummary(String summary) {
		request.summary = summary;
		return this;
	}

	public UploadTencentPicRequestBuilder setTitle(String title) {
		request.title = title;
		return this;
	}

	public UploadTencentPicRequest build() {
		return request;
	}
}
