package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.api.GetTransportationInfoResponse;

/**
 * Asks for the shipping fee and the order total above which shipping is free.
 */
@ApiPath(value = "getTransportationInfo.do")
public class GetTransportationInfoRequest extends CallbackRequest<GetTransportationInfoResponse> {

	public GetTransportationInfoRequest(ResponseCallback<GetTransportationInfoResponse> callback, v errorListener) {
		super(callback, errorListener, GetTransportationInfoResponse.class);
	}
}
