/*
 * Click handler for a product row in the mixed search result list: opens that product's detail
 * page by id, then applies the left slide-in transition.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

class SearchProductClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final ProductBean product;

	SearchProductClickListener(SearchResultAdapter adapter, ProductBean product) {
		this.adapter = adapter;
		this.product = product;
	}

	public void onClick(View v) {
		ProductDetailActivity.launch(adapter.activity, product.getProductId());
		adapter.activity
				.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
