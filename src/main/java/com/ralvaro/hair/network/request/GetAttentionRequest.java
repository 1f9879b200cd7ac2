/*
 * Paging request: setUserId picks whose list, setCursor picks the page, and pre stays 20 on every
 * page.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.GetMyAttentionListResponse;

/**
 * One page of the users a user follows; the same endpoint as GetMyAttentionListRequest.
 */
@ApiPath(value = "getMyAttentionList.do")
public class GetAttentionRequest extends CallbackRequest<GetMyAttentionListResponse> {

	@RequestParam(value = "uID")
	long uID;

	/**
	 * 0 until setCursor is called; since it is a Long, a null passed to setCursor replaces it.
	 */
	@RequestParam(value = "mark")
	Long mark = 0L;

	/**
	 * No setter changes pre, so every request carries 20.
	 */
	@RequestParam(value = "pre")
	int pre = 20;

	public GetAttentionRequest(ResponseCallback<GetMyAttentionListResponse> callback, v errorListener) {
		super(callback, errorListener, GetMyAttentionListResponse.class);
	}

	public GetAttentionRequest setCursor(Long mark) {
		this.mark = mark;
		return this;
	}

	/**
	 * A long with no default, so it is 0 until this is called.
	 */
	public GetAttentionRequest setUserId(long uID) {
		this.uID = uID;
		return this;
	}
}
