package com.ralvaro.hair.share;

public class AddTencentShareRequestBuilder {

	private AddTencentShareRequest request = null;

	/**
	 * album is the name of the sharing site and comment its address.
	 */
	public AddTencentShareRequestBuilder(String appId, String accessToken, String openId,
			String title, String link, String album, String comment) {
		request = new AddTencentShareRequest();
		request.appId = appId;
		request.accessToken = accessToken;
		request.openId = openId;
		request.title = title;
		request.url = link;
		request.site = album;
		request.fromUrl = comment;
	}

	public AddTencentShareRequestBuilder setImages(String images) {
		request.images = images;
		return this;
	}

	public AddTencentShareRequestBuilder setSummary(String summary) {
		request.summary = summary;
		return this;
	}

	public AddTencentShareRequest build() {
		return request;
	}
}
