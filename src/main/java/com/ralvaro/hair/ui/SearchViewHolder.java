/*
 * Holds the search screen's title, hint and search button views, which the constructor leaves null
 * for later assignment.
 */
package com.ralvaro.hair.ui;

import android.widget.Button;
import android.widget.TextView;

/* SearchActivity 的view holder */
class SearchViewHolder {
	final SearchActivity activity;

	TextView titleView;
	TextView hintView;
	Button searchButton;

	SearchViewHolder(SearchActivity activity) {
		this.activity = activity;

		this.titleView = null;
		this.hintView = null;
		this.searchButton = null;
	}
}
