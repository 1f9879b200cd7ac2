/*
 * Bound to one ProductBean of a UserFeedAdapter row; a tap passes its product id to
 * ProductDetailActivity.launch from the adapter's activity.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

/**
 * Opens the product detail for the row, sliding in from the left.
 */
class UserFeedProductClickListener implements View.OnClickListener {
	final UserFeedAdapter adapter;
	final ProductBean product;

	UserFeedProductClickListener(UserFeedAdapter adapter, ProductBean product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View view) {
		ProductDetailActivity.launch(adapter.activity, product.getProductId());
		// This must follow the launch, since overridePendingTransition applies to the transition
		// that was just started.
		adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
