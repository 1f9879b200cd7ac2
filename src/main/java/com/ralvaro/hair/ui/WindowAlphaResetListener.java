/*
 * Sets the question detail window's alpha back to 1.0, fully opaque, whenever the popup it listens
 * to is dismissed.
 */
package com.ralvaro.hair.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final QuestionDetailActivity activity;

    WindowAlphaResetListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0F;
        // Changing the returned attributes alone does not update the window, so they are applied
        // again with setAttributes.
        this.activity.getWindow().setAttributes(params);
    }
}
