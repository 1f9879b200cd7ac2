/*
 * Closes the head popup and opens the photo picker with source 2, type 1 and a null final
 * argument. The screen change uses the left_in and left_out animations.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

class SettingPickPhotoListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingPickPhotoListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.headPopup.dismiss();

        // 打开图片选择界面
        final int fromSource = 2;
        int fromType = 1;
        PickPhotoActivity.start(activity, fromSource, fromType, null);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
