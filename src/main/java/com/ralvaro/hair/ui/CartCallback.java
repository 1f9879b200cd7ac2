/*
 * Replaces the activity's valid and invalid cart lists with the server's, treating a missing list
 * as empty. It then records the time in lastSyncTime and posts refreshTask to the activity's
 * handler to redraw. The success flag is not read.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetShoppingCartResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

class CartCallback implements ResponseCallback<GetShoppingCartResponse> {

	final ShoppingCartActivity activity;

	CartCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetShoppingCartResponse response, boolean success) {
		activity.cartItems.clear();
		if (response.getValidCartItemList() != null) {
			activity.cartItems.addAll(response.getValidCartItemList());
		}
		activity.invalidItems.clear();
		if (response.getInvalidCartItemList() != null) {
			activity.invalidItems.addAll(response.getInvalidCartItemList());
		}
		activity.lastSyncTime = System.currentTimeMillis();
		activity.handler.post(activity.refreshTask);
	}
}
