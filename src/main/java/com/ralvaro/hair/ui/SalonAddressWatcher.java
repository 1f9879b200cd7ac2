package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StylistBasicInfoActivity's address in step with its edit field, for the next save.
 */
class SalonAddressWatcher implements TextWatcher {
	final StylistBasicInfoActivity activity;

	SalonAddressWatcher(StylistBasicInfoActivity activity) {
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
		activity.address = s.toString();
	}
}
