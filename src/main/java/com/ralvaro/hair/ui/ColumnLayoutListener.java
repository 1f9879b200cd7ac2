package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the product text is laid out, the closing quote shows only after text that has lines.
 */
class ColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ColumnActivity activity;

	ColumnLayoutListener(ColumnActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.introQuoteRight.setVisibility(
				activity.introProduct.getLineCount() > 0 ? View.VISIBLE : View.GONE);
	}
}
