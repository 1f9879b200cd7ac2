/*
 * Describes a getMyAttentionList.do request for a user's attention list. It sends uID, mark and
 * pre as parameters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getMyAttentionList.do")
public class GetMyAttentionListRequest extends ApiRequest {
	@RequestParam(value = "uID")
	long uID = 0;

	@RequestParam(value = "mark")
	long mark = 0;

	/**
	 * Defaults to 2000 entries per page. The one-argument Builder thus asks for one large page
	 * starting at mark 0, while the three-argument Builder overrides both values.
	 */
	@RequestParam(value = "pre")
	int pre = 2000;

	public static class Builder {
		private GetMyAttentionListRequest request = null;

		public Builder(long uID) {
			request = new GetMyAttentionListRequest();
			request.uID = uID;
		}

		public Builder(long uID, int pre, long mark) {
			request = new GetMyAttentionListRequest();
			request.uID = uID;
			request.pre = pre;
			request.mark = mark;
		}

		public GetMyAttentionListRequest create() {
			return request;
		}
	}
}
