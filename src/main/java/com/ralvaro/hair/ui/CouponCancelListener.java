/*
 * Clears the coupon flag and closes the coupon dialog, then recomputes the price and redraws the
 * cart rows.
 */
package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Cancel pays without a cash coupon.
 */
class CouponCancelListener implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CouponCancelListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.useCoupon = false;
		activity.couponDialog.dismiss();
		activity.updatePriceDisplay();
		activity.cartAdapter.notifyDataSetChanged();
	}
}
