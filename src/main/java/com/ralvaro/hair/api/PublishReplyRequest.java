package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Sends a reply to a post, or to one of its replies, to replyPost.do, and login is required. The
 * answer is a PublishResponse. pics (uploaded pic ids joined) and rReplyId are left out when unset.
 */
@ApiPath(path = "replyPost.do")
@LoginRequired(required = true)
public class PublishReplyRequest extends ApiRequest {

	@RequestParam(name = "postID")
	long postId = 0;

	@RequestParam(name = "content")
	String content = "";

	@OptionalParam(name = "pics")
	String pics;

	@OptionalParam(name = "rReplyId")
	long replyId = 0;

	public static class Builder {

		private PublishReplyRequest request = new PublishReplyRequest();

		public Builder(long postId, String content, String pics) {
			request.postId = postId;
			request.content = content;
			request.pics = pics;
		}

		/**
		 * The reply this one answers.
		 */
		public Builder setReplyId(long replyId) {
			request.replyId = replyId;
			return this;
		}

		public PublishReplyRequest create() {
			return request;
		}
	}
}
