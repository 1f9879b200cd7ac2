/*
 * Describes a myPosts.do request for one page of a user's posts. The Builder constructor sets the
 * required uID, page and pre together, and setMark optionally chains in a mark.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * @description: 获取我的帖子的请求类
 * 
 */

@ApiPath(value = "myPosts.do")
public class GetMyPostRequest extends ApiRequest {
	@RequestParam(value = "uID")
	long uID = 0;
	@RequestParam(value = "page")
	int page = 0;
	@RequestParam(value = "pre")
	int pre = 0;
	/**
	 * Starts at 0, the same value the annotation declares as its default, so leaving out setMark
	 * keeps the two in step.
	 */
	@OptionalParam(name = "mark", defaultValue = "0")
	long mark = 0;

	public static class Builder {
		GetMyPostRequest request = null;

		public Builder(long uID, int page, int pre) {
			this.request = new GetMyPostRequest();
			this.request.uID = uID;
			this.request.page = page;
			this.request.pre = pre;
		}

		public GetMyPostRequest create() {
			return this.request;
		}

		/**
		 * Returns the same Builder so the call can chain before create.
		 */
		public Builder setMark(long mark) {
			this.request.mark = mark;
			return this;
		}

	}
}
