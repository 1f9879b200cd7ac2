/*
 * Click handler for a brand row in search results. It opens the product list for that brand,
 * passing the brand id, the BRAND category type and the brand name, then plays the left slide-in
 * animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryRequest;
import com.ralvaro.hair.api.ProductBean;

class SearchBrandClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;
	final ProductBean.Brand brand;

	SearchBrandClickListener(SearchResultAdapter adapter, ProductBean.Brand brand) {
		this.adapter = adapter;
		this.brand = brand;
	}

	public void onClick(View v) {
		ProductListActivity.launch(
				adapter.activity,
				brand.getBrandId(),
				ListProductsByCategoryRequest.CategoryType.BRAND.getType(),
				brand.getName());
		adapter.activity
				.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
