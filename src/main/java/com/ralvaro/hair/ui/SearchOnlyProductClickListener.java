/*
 * Click handler for the load-more row in search results: opens the product-only search screen for
 * the text currently in the search bar, with the left slide animation.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

class SearchOnlyProductClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;

	SearchOnlyProductClickListener(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		SearchOnlyProductActivity.start(adapter.activity.searchBar
				.getInputView().getText().toString(), adapter.activity);
		adapter.activity
				.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}
}
