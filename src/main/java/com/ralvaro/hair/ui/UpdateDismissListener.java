/*
 * Starts downloading the update from the response's URL whenever the dialog is dismissed, however
 * that happens. The downloader's run() is called directly on the dismissing thread.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.update.ApkDownloader;

class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final CheckVersionResponse response;

    UpdateDismissListener(MainActivity activity, CheckVersionResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        /**
         * 开始更新下载
         */
        new ApkDownloader(response.getUpdateUrl()).run();
    }
}
