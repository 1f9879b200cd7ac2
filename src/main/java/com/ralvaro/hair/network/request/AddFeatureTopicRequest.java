package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.AddFeatureTopicResponse;

/**
 * Publishes a note as a feature topic: its title and its items (Content as JSON, the pictures
 * already uploaded).
 */
@ApiPath(value = "addFeatureTopic.do")
@LoginRequired(value = true)
public class AddFeatureTopicRequest extends CallbackRequest<AddFeatureTopicResponse> {

	@RequestParam(value = "title")
	String title = "";

	@RequestParam(value = "contentList")
	String contentList = "";

	public AddFeatureTopicRequest(ResponseCallback<AddFeatureTopicResponse> callback, v errorListener) {
		super(callback, errorListener, AddFeatureTopicResponse.class);
	}

	public AddFeatureTopicRequest setTitle(String title) {
		this.title = title;
		return this;
	}

	public AddFeatureTopicRequest setContentList(String contentList) {
		this.contentList = contentList;
		return this;
	}
}
