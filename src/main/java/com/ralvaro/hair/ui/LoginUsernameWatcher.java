/*
 * Copies the edit field's text into LoginActivity.username after each change; the other two
 * TextWatcher hooks do nothing.
 */
package com.ralvaro.hair.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps LoginActivity's username in step with its edit field.
 */
class LoginUsernameWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginUsernameWatcher(LoginActivity activity) {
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
		// The whole current text is stored, so clearing the field leaves username as an empty
		// string, not null.
		activity.username = s.toString();
	}
}
