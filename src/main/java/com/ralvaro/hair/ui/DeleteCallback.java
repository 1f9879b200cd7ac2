package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.DeleteGoodsInCartResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * After goods left the cart on the server, the cart is read again.
 */
class DeleteCallback implements ResponseCallback<DeleteGoodsInCartResponse> {

	final ShoppingCartActivity activity;

	DeleteCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(DeleteGoodsInCartResponse response, boolean success) {
		activity.requestShoppingCart();
	}
}
