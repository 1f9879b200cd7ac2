/*
 * Click handler that closes the head popup and then calls the activity's takePhoto.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class SettingLogoutListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.headPopup.dismiss();

        activity.takePhoto();
    }
}
