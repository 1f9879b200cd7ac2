/*
 * Callers chain the setters, each returning this, before the request is sent; the reply parses
 * into AddFeatureTopicCommentResponse, and the callback or error listener hears the result.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.AddFeatureTopicCommentResponse;

/**
 * Adds a comment to a feature topic; when it answers another comment, that comment's id and its
 * writer's id go with it.
 */
@ApiPath(value = "addFeatureTopicComment.do")
@LoginRequired(value = true)
public class AddFeatureTopicCommentRequest extends CallbackRequest<AddFeatureTopicCommentResponse> {

	/**
	 * Starts at 0 and stays so unless setTopicId is called.
	 */
	@RequestParam(value = "featureTopicId")
	Long featureTopicId = 0L;

	@RequestParam(value = "content")
	String content = "";

	/**
	 * Both reply fields stay null for a plain comment; only setReplyTo fills them.
	 */
	@OptionalParam(value = "rCommentId")
	Long replyToCommentId = null;

	@OptionalParam(value = "rCommentUID")
	Integer replyToId = null;

	public AddFeatureTopicCommentRequest(ResponseCallback<AddFeatureTopicCommentResponse> callback,
			v errorListener) {
		super(callback, errorListener, AddFeatureTopicCommentResponse.class);
	}

	public AddFeatureTopicCommentRequest setTopicId(Long featureTopicId) {
		this.featureTopicId = featureTopicId;
		return this;
	}

	public AddFeatureTopicCommentRequest setContent(String content) {
		this.content = content;
		return this;
	}

	/**
	 * Sets both reply fields together so they always belong to the same comment; note the writer's
	 * id comes first here, the reverse of the field order. Passing two nulls clears them.
	 */
	public AddFeatureTopicCommentRequest setReplyTo(Integer replyToId, Long replyToCommentId) {
		this.replyToId = replyToId;
		this.replyToCommentId = replyToCommentId;
		return this;
	}
}
