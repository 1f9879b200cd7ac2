/*
 * Shows the getMessage text of each ab it receives as a toast on ShoppingCartActivity.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class CartErrorListener implements v {

	final ShoppingCartActivity activity;

	CartErrorListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		ToastUtil.show(activity, error.getMessage());
	}
}
