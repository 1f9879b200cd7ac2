/*
 * Click handler that only closes the settings screen's head popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class SettingDismissListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.headPopup.dismiss();
    }
}
