package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.ListMyProductOrderResponse;

/**
 * One page of the signed-in user's shop orders older than lastOrderId (0 for the newest).
 */
@ApiPath(value = "listMyProductOrder.do")
@LoginRequired(value = true)
public class ListMyProductOrderRequest extends CallbackRequest<ListMyProductOrderResponse> {

	@RequestParam(value = "mark")
	Long lastOrderId = 0L;

	public ListMyProductOrderRequest(ResponseCallback<ListMyProductOrderResponse> callback, v errorListener) {
		super(callback, errorListener, ListMyProductOrderResponse.class);
	}

	public ListMyProductOrderRequest setLastOrderId(Long lastOrderId) {
		this.lastOrderId = lastOrderId;
		return this;
	}
}
