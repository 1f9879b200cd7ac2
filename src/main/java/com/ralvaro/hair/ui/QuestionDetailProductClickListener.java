/*
 * Opens the product detail screen for a product row in the question detail list, passing the
 * product's id as a Long, then applies the left slide animations.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.ProductBean;

class QuestionDetailProductClickListener implements View.OnClickListener {
	final QuestionDetailAdapter adapter;
	final ProductBean product;

	QuestionDetailProductClickListener(QuestionDetailAdapter adapter, ProductBean product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		ProductDetailActivity.launch(
				adapter.activity, Long.valueOf(product.getProductId()));
		adapter.activity.overridePendingTransition(
				com.ralvaro.hair.R.anim.left_in,
				com.ralvaro.hair.R.anim.left_out);
	}
}
