package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StylistBasicInfoActivity's price in step with its edit field, for the next save.
 */
class PriceWatcher implements TextWatcher {
	final StylistBasicInfoActivity activity;

	PriceWatcher(StylistBasicInfoActivity activity) {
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
		activity.price = s.toString();
	}
}
