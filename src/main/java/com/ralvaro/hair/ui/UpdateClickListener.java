/*
 * When the dialog button is pressed, starts the update download from the response's update URL and
 * then dismisses the dialog. run() is called directly, so the downloader's run body executes on
 * the click's thread before dismiss is reached.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.update.ApkDownloader;

class UpdateClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CheckVersionResponse response;

    UpdateClickListener(MainActivity activity, CheckVersionResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /**
         * 开始更新下载
         */
        new ApkDownloader(response.getUpdateUrl()).run();
        dialog.dismiss();
    }
}
