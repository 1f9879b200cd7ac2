package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;

/**
 * Without shipping terms the cart shows no shipping row and charges no shipping.
 */
class TransportationErrorListener implements v {

	final ShoppingCartActivity activity;

	TransportationErrorListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		activity.transportationInfo = null;
		activity.handler.post(activity.refreshTask);
	}
}
