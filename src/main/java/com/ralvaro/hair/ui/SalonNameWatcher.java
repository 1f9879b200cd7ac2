package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StylistBasicInfoActivity's salonName in step with its edit field, for the next save.
 */
class SalonNameWatcher implements TextWatcher {
	final StylistBasicInfoActivity activity;

	SalonNameWatcher(StylistBasicInfoActivity activity) {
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
		activity.salonName = s.toString();
	}
}
