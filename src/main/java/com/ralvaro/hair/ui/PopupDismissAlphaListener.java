/*
 * When a popup closes, restores the settings window to full opacity.
 */
package com.ralvaro.hair.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {

	final SettingActivity activity;
	
	PopupDismissAlphaListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	public void onDismiss() {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		// The changed alpha only takes effect once the attributes are written back to the window.
		activity.getWindow().setAttributes(lp);
	}
}
