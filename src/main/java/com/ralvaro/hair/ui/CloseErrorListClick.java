/*
 * Dismisses ShoppingCartActivity's popup window when the view this listener is set on is clicked.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class CloseErrorListClick implements View.OnClickListener {

	final ShoppingCartActivity activity;

	CloseErrorListClick(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
