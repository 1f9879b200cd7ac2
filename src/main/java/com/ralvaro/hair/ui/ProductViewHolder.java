/*
 * Holds a product cell's thumbnail, name, effect and price views so the adapter looks them up once
 * per inflated cell.
 */
package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.RoundImageView;

class ProductViewHolder {

	final ProductListActivity activity;

	RoundImageView thumbView;
	TextView nameView;
	TextView effectView;
	TextView priceView;

	ProductViewHolder(final ProductListActivity activity) {
		this.activity = activity;
	}

}
