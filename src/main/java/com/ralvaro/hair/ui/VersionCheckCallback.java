/*
 * Forwards a version-check result to the app's main handler, wrapped in a VersionCheckRunnable.
 * MainActivity then handles it on that handler's thread, whichever thread delivered the result.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.api.CheckVersionResponse;

class VersionCheckCallback implements com.ralvaro.hair.update.VersionCallback {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVersionChecked(CheckVersionResponse response) {
        DbnApp.getMainHandler().post(new VersionCheckRunnable(activity, response));
    }
}
