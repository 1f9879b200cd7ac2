package com.ralvaro.hair.ui;

import android.view.View;

import com.b.a.ab;
import com.b.a.v;

/**
 * register.do refused RegisterActivity's request: the reason shows above the fields and the done
 * button can be pressed again.
 */
class RegisterErrorListener implements v {
	final RegisterActivity activity;

	RegisterErrorListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		activity.errorHint.setText(error.getMessage());
		activity.errorHint.setVisibility(View.VISIBLE);
		activity.updateDoneButton();
	}
}
