package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Taps on found products. A ProductItem carries no product id, so there is no product detail a
 * tap could open.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	ResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
