/*
 * Takes one value: set the comment id with setCommentId before sending; the reply parses into
 * CommonResponse.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Deletes a comment of a feature topic; its writer or the topic's owner may.
 */
@ApiPath(value = "deleteFeatureTopicComment.do")
@LoginRequired(value = true)
public class DeleteCommentRequest extends CallbackRequest<CommonResponse> {

	/**
	 * 0 until setCommentId is called.
	 */
	@RequestParam(value = "commentId")
	Long commentId = 0L;

	public DeleteCommentRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	/**
	 * Returns this, so it can be chained straight after the constructor.
	 */
	public DeleteCommentRequest setCommentId(Long commentId) {
		this.commentId = commentId;
		return this;
	}
}
