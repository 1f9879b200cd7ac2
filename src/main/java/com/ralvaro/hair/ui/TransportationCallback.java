/*
 * Stores the shipping-info response on ShoppingCartActivity and posts refreshTask to its handler,
 * so the cart redraws from that value through the handler, not inside this callback.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetTransportationInfoResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

class TransportationCallback implements ResponseCallback<GetTransportationInfoResponse> {

	final ShoppingCartActivity activity;

	TransportationCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetTransportationInfoResponse response, boolean success) {
		activity.transportationInfo = response;
		activity.handler.post(activity.refreshTask);
	}
}
