package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetUserCashCouponResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * The cart's copy of the user's cash coupons; which of them are usable follows the price.
 */
class CartCouponCallback implements ResponseCallback<GetUserCashCouponResponse> {

	final ShoppingCartActivity activity;

	CartCouponCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	/**
	 * A coupon picked before may have been used meanwhile, so the choice starts over.
	 */
	@Override
	public void onResponse(GetUserCashCouponResponse response, boolean success) {
		activity.selectedCoupon = null;
		activity.useCoupon = false;
		activity.coupons.clear();
		if (response.getCashCouponList() != null) {
			activity.coupons.addAll(response.getCashCouponList());
		}
		activity.handler.post(activity.refreshTask);
	}
}
