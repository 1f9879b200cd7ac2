package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps StylistBasicInfoActivity's biography in step with its edit field, for the next save.
 */
class BiographyWatcher implements TextWatcher {
	final StylistBasicInfoActivity activity;

	BiographyWatcher(StylistBasicInfoActivity activity) {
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
		activity.biography = s.toString();
	}
}
