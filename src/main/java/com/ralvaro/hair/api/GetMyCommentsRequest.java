/*
 * Describes a myComments.do request for one page of a user's comments. uID, page and pre are
 * required and set together in the Builder constructor, while mark is optional and set through a
 * chained setMark.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * @description: 获取我的评论的请求类
 * 
 */

@ApiPath(value = "myComments.do")
public class GetMyCommentsRequest extends ApiRequest {
	@RequestParam(value = "uID")
	long uID;
	@RequestParam(value = "page")
	int page;
	@RequestParam(value = "pre")
	int pre;
	/**
	 * Left at the Java default 0 when setMark is not called, which matches the annotation's
	 * default value "0".
	 */
	@OptionalParam(name = "mark", defaultValue = "0")
	long mark;

	public static class Builder {
		GetMyCommentsRequest request = null;

		public Builder(long uID, int page, int pre) {
			this.request = new GetMyCommentsRequest();
			this.request.uID = uID;
			this.request.page = page;
			this.request.pre = pre;
		}

		public GetMyCommentsRequest create() {
			return this.request;
		}

		public Builder setMark(long mark) {
			this.request.mark = mark;
			return this;
		}
	}
}
