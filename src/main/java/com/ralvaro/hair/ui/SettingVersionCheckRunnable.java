package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.util.DebugLog;

class SettingVersionCheckRunnable implements Runnable {
    final SettingActivity activity;
    private CheckVersionResponse versionInfo;

    public SettingVersionCheckRunnable(SettingActivity activity, CheckVersionResponse versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    /**
     * The loading dialog is dismissed every time, even with no version info; the update dialog
     * appears only when versionInfo is non-null.
     */
    @Override
    public void run() {

        LoadingDialog.getInstance().dismiss();

        if (versionInfo == null) {
            DebugLog.logMessage("versionInfo 为null");
        } else {
            DebugLog.logMessage("versionInfo 不为null");
            activity.showUpdateDialog(versionInfo);
        }
    }
}
