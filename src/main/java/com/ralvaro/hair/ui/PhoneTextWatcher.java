/*
 * Sends every finished edit of the phone field to RegisterActivity.updateDoneButton, so the done
 * button is re-evaluated on the new number; the two earlier TextWatcher callbacks do nothing.
 */
package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks RegisterActivity's done button whenever the phone number changes.
 */
class PhoneTextWatcher implements TextWatcher {
	final RegisterActivity activity;

	PhoneTextWatcher(RegisterActivity activity) {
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
		activity.updateDoneButton();
	}
}
