/*
 * Caches the thumbnail, name, price and effect views of one product cell; the adapter stores it as
 * the row's tag so the row can be reused.
 */
package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

class SearchOnlyProductViewHolder {

	final SearchOnlyProductActivity activity;
	
	AsyncImageView thumb;
	TextView nameView;
	TextView priceView;
	TextView effectView;
	
	SearchOnlyProductViewHolder(SearchOnlyProductActivity activity) {
		this.activity = activity;
	}
	
}
