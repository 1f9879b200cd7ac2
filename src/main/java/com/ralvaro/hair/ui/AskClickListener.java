/*
 * Handles a tap on the product page's ask button: with a stored session key it opens the ask
 * screen for the current product with the bottom-in animation; without one it opens the login
 * dialog instead.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;
import com.ralvaro.hair.update.UserPreferences;

class AskClickListener implements View.OnClickListener {
	final ProductDetailAdapter adapter;

	AskClickListener(ProductDetailAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		if (UserPreferences.getInstance().hasSessionKey()) {
			AskActivity.start(adapter.activity, adapter.activity.product.getName(), 1);
			adapter.activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
		} else {
			LoginDialogActivity.start(adapter.activity, 2);
		}
	}
}
