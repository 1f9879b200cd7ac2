/*
 * Opens the product detail screen for a tapped product cell using the product's id, then replaces
 * the default transition with the slide-in pair.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

class ProductClickListener implements View.OnClickListener {

	final ProductListAdapter adapter;
	final ProductBean bean;

	ProductClickListener(final ProductListAdapter adapter,
			final ProductBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		ProductDetailActivity.launch(adapter.activity,
				bean.getProductId());
		adapter.activity.overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

}
