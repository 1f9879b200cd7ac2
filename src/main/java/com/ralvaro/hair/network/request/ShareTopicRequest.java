package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Tells the server a feature topic was shared.
 */
@ApiPath(value = "shareFeatureTopic.do")
public class ShareTopicRequest extends CallbackRequest<CommonResponse> {

	@RequestParam(value = "featureTopicId")
	Long featureTopicId = 0L;

	public ShareTopicRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	public ShareTopicRequest setTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
		return this;
	}
}
