/*
 * Runs on the main handler with a version-check result. A null response is only logged, while any
 * other response is logged and then passed to MainActivity.handleVersionCheck.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.util.DebugLog;

class VersionCheckRunnable implements Runnable {
    final MainActivity activity;
    private CheckVersionResponse response;

    public VersionCheckRunnable(MainActivity activity,
			CheckVersionResponse response) {
    	this.activity = activity;
		this.response = response;
	}

    @Override
    public void run() {
        if (response == null) {
            DebugLog.logMessage("versionInfo 为null");
        } else {
            DebugLog.logMessage("versionInfo 不为null");
            activity.handleVersionCheck(response);
        }
    }
}
