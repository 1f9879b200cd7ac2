/*
 * Builds a request for likeTryOnPost.do, marked as requiring a login, that carries a post id and a
 * type code; LIKE and DISLIKE are the two codes defined here. The Builder writes straight into one
 * request object, so create returns that same instance every time, and later setter calls still
 * change it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="likeTryOnPost.do")
@LoginRequired(value=true)
public class LikeShowPostRequest extends ApiRequest {
	public static final int LIKE = 1;
	public static final int DISLIKE = 2;
	
	@RequestParam(name="postId")
	long postId = 0;
	
	@RequestParam(name="type")
	int type = 0;
	
	public static class Builder {
		private LikeShowPostRequest request = null;
		public Builder(long postId, int type) {
			request = new LikeShowPostRequest();
			request.postId = postId;
			request.type = type;
		}
		
		public Builder setPostId(long postId) {
			request.postId = postId;
			return this;
		}
		
		public Builder setType(int type) {
			request.type = type;
			return this;
		}
		
		public LikeShowPostRequest create() {
			return request;
		}
	}
}
