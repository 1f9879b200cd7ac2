/*
 * Builds a focusable PopupWindow of the given size. Its background drawable lets a touch outside
 * close it, and the caller shows it.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Makes the focusable popups that a touch outside them closes.
 */
public class PopupWindowFactory {

	public static PopupWindow create(Context context, View contentView, int width, int height) {
		PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
		// Color 0 is fully transparent.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}
}
