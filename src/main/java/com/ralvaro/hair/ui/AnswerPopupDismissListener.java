/*
 * Restores the question detail window to full opacity whenever the popup this listener is attached
 * to gets dismissed.
 */
package com.ralvaro.hair.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AnswerPopupDismissListener implements PopupWindow.OnDismissListener {

	final QuestionDetailActivity activity;

	AnswerPopupDismissListener(final QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		params.alpha = 1.0f;
		// Editing the returned params has no effect until they are passed back through
		// setAttributes.
		activity.getWindow().setAttributes(params);
	}

}
