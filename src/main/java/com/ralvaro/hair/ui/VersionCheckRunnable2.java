package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.ui.view.CacheManager;
import com.ralvaro.hair.util.DebugLog;

class VersionCheckRunnable2 implements Runnable {
    final SettingActivity activity;
    private CheckVersionResponse versionInfo;

    public VersionCheckRunnable2(SettingActivity activity, CheckVersionResponse versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    /**
     * The cache is cleared every time, even with no version info; the update dialog appears only
     * when versionInfo is non-null.
     */
    @Override
    public void run() {

        CacheManager.getInstance().clear();

        if (versionInfo == null) {
            DebugLog.logMessage("versionInfo 为null");
        } else {
            DebugLog.logMessage("versionInfo 不为null");
            activity.showUpdateDialog(versionInfo);
        }
    }
}
