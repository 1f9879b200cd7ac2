/*
 * Runs on the UI thread after logout. It deselects the settings screen's login button and sets its
 * label to the login string.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;

class LogoutUiUpdater implements Runnable {
    final LogoutConfirmListener parent;

    LogoutUiUpdater(LogoutConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.logButton.setSelected(false);
        parent.activity.logButton.setText(parent.activity.getResources().getString(R.string.settingactivity_login));
    }
}
