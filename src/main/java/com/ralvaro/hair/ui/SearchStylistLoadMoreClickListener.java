package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of SearchStylistActivity: asks for the next page of the current search.
 */
class SearchStylistLoadMoreClickListener implements View.OnClickListener {
	final SearchStylistActivity activity;

	SearchStylistLoadMoreClickListener(SearchStylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footerView.setState(1);
		activity.search();
	}
}
