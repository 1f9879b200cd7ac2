/*
 * Reads the tapped row through the adapter, not the products list, so that a position holding
 * anything other than a ProductItem, such as null, is ignored.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ralvaro.hair.api.ProductItem;

/**
 * Taps on found products: the product's detail opens.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	ResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof ProductItem) {
			ProductDetailActivity.launch(activity, Long.valueOf(((ProductItem) item).getProductId()));
		}
	}
}
