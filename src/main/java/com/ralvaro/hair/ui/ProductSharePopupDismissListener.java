/*
 * Resets the activity window's alpha to fully opaque (1.0) when the share popup is dismissed, so
 * the screen no longer shows at any lowered alpha.
 */
package com.ralvaro.hair.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ProductSharePopupDismissListener implements PopupWindow.OnDismissListener {
	final ProductDetailActivity activity;

	ProductSharePopupDismissListener(ProductDetailActivity a) {
		activity = a;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = 1.0f;
		activity.getWindow().setAttributes(params);
	}
}
