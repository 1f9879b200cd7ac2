/*
 * Click handler for a product row on the product-only search screen: opens the detail page for the
 * product bound when the row was drawn, with the left slide animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

class SearchOnlyProductItemClickListener implements View.OnClickListener {

	final SearchOnlyProductAdapter adapter;
	final ProductBean product;

	SearchOnlyProductItemClickListener(SearchOnlyProductAdapter adapter,
			ProductBean product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onClick(View v) {
		ProductDetailActivity.launch(adapter.activity, product.getProductId());
		adapter.activity
				.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
