/*
 * Dismiss hook for popups that sets the host window's alpha back to 1.0, fully opaque, whatever
 * value it had while the popup was shown.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗关闭事件。恢复透明度。
 *
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
	final Activity activity;
	
	PopupDismissListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		// 恢复透明度
		WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
		layoutParams.alpha = 1.0f;
		activity.getWindow().setAttributes(layoutParams);
	}
}
