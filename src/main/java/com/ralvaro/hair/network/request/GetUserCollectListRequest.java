/*
 * Paging request: setUserId names the user and setPageCursor the page. It has no LoginRequired
 * annotation, since the user comes from uID.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.GetUserCollectListResponse;

/**
 * One page of a user's collection, from the cursor on (0 for the first page).
 */
@ApiPath(value = "getUserCollectList.do")
public class GetUserCollectListRequest extends CallbackRequest<GetUserCollectListResponse> {

	/**
	 * A long with no default, so it is 0 unless setUserId is called.
	 */
	@RequestParam(value = "uID")
	long uID;

	/**
	 * 0 asks for the first page; a later page needs the cursor passed to setPageCursor.
	 */
	@RequestParam(value = "mark")
	long mark = 0;

	public GetUserCollectListRequest(ResponseCallback<GetUserCollectListResponse> callback, v errorListener) {
		super(callback, errorListener, GetUserCollectListResponse.class);
	}

	public GetUserCollectListRequest setUserId(long uID) {
		this.uID = uID;
		return this;
	}

	public GetUserCollectListRequest setPageCursor(long mark) {
		this.mark = mark;
		return this;
	}
}
