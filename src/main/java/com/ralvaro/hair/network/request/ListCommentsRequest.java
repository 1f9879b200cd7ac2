package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.ListFeatureTopicCommentsResponse;

/**
 * One page of a feature topic's comments older than lastCommentId (0 for the newest), with the
 * comment targetCommentId as the reply's target comment when it is not 0.
 */
@ApiPath(value = "listFeatureTopicComments.do")
public class ListCommentsRequest extends CallbackRequest<ListFeatureTopicCommentsResponse> {

	@RequestParam(value = "featureTopicId")
	Long featureTopicId = 0L;

	@RequestParam(value = "mark")
	Long lastCommentId = 0L;

	@OptionalParam(value = "targetCommentId")
	long targetCommentId = 0;

	public ListCommentsRequest(ResponseCallback<ListFeatureTopicCommentsResponse> callback, v errorListener) {
		super(callback, errorListener, ListFeatureTopicCommentsResponse.class);
	}

	public ListCommentsRequest setTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
		return this;
	}

	public ListCommentsRequest setLastCommentId(Long lastCommentId) {
		this.lastCommentId = lastCommentId;
		return this;
	}

	public ListCommentsRequest setTargetCommentId(long targetCommentId) {
		this.targetCommentId = targetCommentId;
		return this;
	}
}
