/*
 * Paging request over the followers of the user given to setUserId, from the cursor set by
 * setCursor; the reply parses into the same GetMyAttentionListResponse as the follow list.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.GetMyAttentionListResponse;

/**
 * One page of the users following a user; the same endpoint as GetMyFollowerListRequest.
 */
@ApiPath(value = "getMyFollowerList.do")
public class GetFollowRequest extends CallbackRequest<GetMyAttentionListResponse> {

	@RequestParam(value = "uID")
	long uID;

	/**
	 * Starts at 0; setCursor takes a Long, so a null replaces it.
	 */
	@RequestParam(value = "mark")
	Long mark = 0L;

	/**
	 * Fixed at 20, with no setter.
	 */
	@RequestParam(value = "pre")
	int pre = 20;

	public GetFollowRequest(ResponseCallback<GetMyAttentionListResponse> callback, v errorListener) {
		super(callback, errorListener, GetMyAttentionListResponse.class);
	}

	public GetFollowRequest setCursor(Long mark) {
		this.mark = mark;
		return this;
	}

	/**
	 * Left at 0 unless this is called.
	 */
	public GetFollowRequest setUserId(long uID) {
		this.uID = uID;
		return this;
	}
}
