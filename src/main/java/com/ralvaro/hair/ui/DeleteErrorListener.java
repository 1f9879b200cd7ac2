/*
 * Toasts the error's message on ShoppingCartActivity. Unlike DeleteCallback, it does not read the
 * cart again.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class DeleteErrorListener implements v {

	final ShoppingCartActivity activity;

	DeleteErrorListener(ShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ab error) {
		ToastUtil.show(activity, error.getMessage());
	}
}
