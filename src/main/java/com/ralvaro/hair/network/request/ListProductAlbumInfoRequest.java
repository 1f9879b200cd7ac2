package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.ListProductAlbumInfoResponse;

/**
 * One page of a product album, from the cursor on (0 for the first page).
 */
@ApiPath(value = "listProductAlbumInfo.do")
public class ListProductAlbumInfoRequest extends CallbackRequest<ListProductAlbumInfoResponse> {

	@RequestParam(value = "albumId")
	long albumId;

	@RequestParam(value = "mark")
	long mark = 0;

	public ListProductAlbumInfoRequest(ResponseCallback<ListProductAlbumInfoResponse> callback, v errorListener) {
		super(callback, errorListener, ListProductAlbumInfoResponse.class);
	}

	public ListProductAlbumInfoRequest setPageCursor(long mark) {
		this.mark = mark;
		return this;
	}

	public ListProductAlbumInfoRequest setAlbumId(long albumId) {
		this.albumId = albumId;
		return this;
	}
}
