/*
 * Dialog button handler for a version check: closes the dialog, then calls the downloader's run
 * method directly with the update URL from the response.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

import com.ralvaro.hair.api.CheckVersionResponse;
import com.ralvaro.hair.update.ApkDownloader;

class CheckVersionUpdateListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	final CheckVersionResponse response;
	
	CheckVersionUpdateListener(SettingActivity activity, CheckVersionResponse response) {
		this.activity = activity;
		this.response = response;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Dismissal comes first, so the dialog is already closing while the download runs.
		dialog.dismiss();
		(new ApkDownloader(response.getUpdateUrl())).run();
	}
}
