/*
 * Confirm handler of the logout dialog. It switches the account to its alias user, clears the
 * profile model, requests fresh user info through the activity's handler, and then resets the
 * login button on the UI thread.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.account.updateUserWithAlias();
        activity.profileModel.clear();
        activity.profileModel.getUserInfo(activity.profileHandler);

        activity.runOnUiThread(new LogoutUiUpdater(this));
    }
}
