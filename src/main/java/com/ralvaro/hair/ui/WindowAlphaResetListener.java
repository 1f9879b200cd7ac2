package com.ralvaro.hair.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets the activity window's alpha back to 1.0, fully opaque, whenever the popup is dismissed,
 * however it was closed.
 */
class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final QuestionDetailActivity activity;

    WindowAlphaResetListener(QuestionDetailActivity paramQuestionDetailActivity) {
        this.activity = paramQuestionDetailActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams localLayoutParams = this.activity.getWindow().getAttributes();
        float f = 1.0F;
        localLayoutParams.alpha = f;
        this.activity.getWindow().setAttributes(localLayoutParams);
    }
}
