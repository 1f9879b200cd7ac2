/*
 * Empties recommendProducts, refills it from the response's product list, then calls
 * clearRecommended and redraws the cart. A response without a product list therefore leaves the
 * pool empty rather than keeping the old products.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetFeatureProductListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * The products on sale become the pool the cart's footer recommends three of.
 */
class PromotionCallback implements ResponseCallback<GetFeatureProductListResponse> {

	final ShoppingCartActivity activity;

	PromotionCallback(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetFeatureProductListResponse response, boolean success) {
		activity.recommendProducts.clear();
		if (response.getProductList() != null) {
			activity.recommendProducts.addAll(response.getProductList());
		}
		activity.clearRecommended();
		activity.cartAdapter.notifyDataSetChanged();
	}
}
