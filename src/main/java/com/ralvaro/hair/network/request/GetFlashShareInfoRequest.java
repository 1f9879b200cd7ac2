package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.api.GetFlashShareInfoResponse;

/**
 * Asks for what a share of the flash sale shows.
 */
@ApiPath(value = "getFlashShareInfo.do")
public class GetFlashShareInfoRequest extends CallbackRequest<GetFlashShareInfoResponse> {

	public GetFlashShareInfoRequest(ResponseCallback<GetFlashShareInfoResponse> callback, v errorListener) {
		super(callback, errorListener, GetFlashShareInfoResponse.class);
	}
}
