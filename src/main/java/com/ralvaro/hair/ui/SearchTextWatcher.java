package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps the keyword of SalonListActivity's search field. The search and clear buttons work only
 * while there is one; with the field emptied the list leaves the search and shows the salons again.
 */
class SearchTextWatcher implements TextWatcher {
	final SalonListActivity activity;

	SearchTextWatcher(SalonListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.keyword = s.toString().trim();
		if (TextUtils.isEmpty(activity.keyword)) {
			activity.searchButton.setEnabled(false);
			activity.clearButton.setVisibility(View.GONE);
			activity.searching = false;
			activity.adapter.setSalons(activity.salons);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.searchButton.setEnabled(true);
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}
}
