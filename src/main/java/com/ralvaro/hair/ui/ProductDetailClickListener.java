/*
 * Opens the product detail screen for the product bound to a feed cell's name, passing its id as a
 * Long, then plays the left-slide transition.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductBean;

class ProductDetailClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final ProductBean product;

    ProductDetailClickListener(final FeedAdapter adapter, final ProductBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
    	ProductDetailActivity.launch(adapter.activity, Long.valueOf(product.getProductId()));
    	adapter.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

}
