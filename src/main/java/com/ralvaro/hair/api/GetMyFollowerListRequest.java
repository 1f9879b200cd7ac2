/*
 * Describes a getMyFollowerList.do request for a user's follower list. It sends uID, mark and pre
 * as parameters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getMyFollowerList.do")
public class GetMyFollowerListRequest extends ApiRequest {

	@RequestParam(value = "uID")
	long uID = 0;

	@RequestParam(value = "mark")
	long mark = 0;

	/**
	 * With the one-argument Builder, the request keeps 20 per page and mark 0. The three-argument
	 * Builder sets both values.
	 */
	@RequestParam(value = "pre")
	int pre = 20;

	public static class Builder {
		private GetMyFollowerListRequest request = null;

		public Builder(long uID) {
			request = new GetMyFollowerListRequest();
			request.uID = uID;
		}

		public Builder(long uID, int pre, long mark) {
			request = new GetMyFollowerListRequest();
			request.uID = uID;
			request.pre = pre;
			request.mark = mark;
		}

		public GetMyFollowerListRequest create() {
			return request;
		}
	}
}
