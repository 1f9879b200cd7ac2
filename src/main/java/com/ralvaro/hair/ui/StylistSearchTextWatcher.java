package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps SearchStylistActivity's keyword in step with its search box. With text the search and
 * clear buttons are shown; an empty box offers the cancel button instead.
 */
class StylistSearchTextWatcher implements TextWatcher {
	final SearchStylistActivity activity;

	StylistSearchTextWatcher(SearchStylistActivity activity) {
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
		String text = s.toString().trim();
		if (text.length() == 0) {
			activity.keyword = null;
			activity.clearButton.setVisibility(View.GONE);
			activity.searchButton.setVisibility(View.GONE);
			activity.cancelButton.setVisibility(View.VISIBLE);
		} else {
			activity.keyword = text;
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.searchButton.setVisibility(View.VISIBLE);
			activity.cancelButton.setVisibility(View.GONE);
		}
	}
}
