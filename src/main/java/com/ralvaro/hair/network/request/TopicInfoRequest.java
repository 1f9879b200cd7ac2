package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.GetFeatureTopicInfoResponse;

/**
 * Asks for a feature topic and what a share of it shows; the same endpoint as
 * GetFeatureTopicInfoRequest, version 1.
 */
@ApiPath(value = "getFeatureTopicInfo.do")
public class TopicInfoRequest extends CallbackRequest<GetFeatureTopicInfoResponse> {

	@RequestParam(value = "featureTopicId")
	Long featureTopicId = 0L;

	@RequestParam(value = "topicVersion")
	Integer topicVersion = 1;

	public TopicInfoRequest(ResponseCallback<GetFeatureTopicInfoResponse> callback, v errorListener) {
		super(callback, errorListener, GetFeatureTopicInfoResponse.class);
	}

	public TopicInfoRequest setTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
		return this;
	}
}
