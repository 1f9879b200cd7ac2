package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps StylistListActivity's keyword in step with its search box. While text is typed the loaded
 * stylists are narrowed to the names starting with it, and the search and clear buttons are
 * offered; an empty box shows the whole list again.
 */
class StylistListSearchTextWatcher implements TextWatcher {
	final StylistListActivity activity;

	StylistListSearchTextWatcher(StylistListActivity activity) {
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
		if (activity.keyword.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
			activity.searchButton.setEnabled(false);
			activity.adapter.setData(activity.stylists);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchButton.setEnabled(true);
			activity.adapter.setData(activity.filterByName(activity.keyword));
		}
		activity.adapter.notifyDataSetChanged();
	}
}
