package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Performs an action (an ActionType code) on the target, e.g. on a feature topic.
 */
@ApiPath(value = "featureTopicAction.do")
@LoginRequired(value = true)
public class TopicActionRequest extends CallbackRequest<CommonResponse> {

	@RequestParam(value = "type")
	int type;

	@RequestParam(value = "targetId")
	Long targetId = 0L;

	public TopicActionRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	public TopicActionRequest setType(int type) {
		this.type = type;
		return this;
	}

	public TopicActionRequest setTargetId(Long targetId) {
		this.targetId = targetId;
		return this;
	}
}
