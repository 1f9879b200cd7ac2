package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Rebuilds the cart's rows from what has loaded so far and recomputes the prices and the usable
 * coupons.
 */
class RefreshTask implements Runnable {

	final ShoppingCartActivity activity;

	RefreshTask(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshCartList();
		activity.updatePriceDisplay();
		activity.updateUsableCoupons();
		activity.cartAdapter.notifyDataSetChanged();
		activity.emptyView.setVisibility(activity.listItems.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
