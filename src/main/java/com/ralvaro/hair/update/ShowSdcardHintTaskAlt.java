/*
 * Posted by ApkDownloader when storage is not mounted; it shows the same no-SD-card toast as
 * ShowSdcardHintTask.
 */
package com.ralvaro.hair.update;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;

class ShowSdcardHintTaskAlt implements Runnable {

	final ApkDownloader downloader;
	
	ShowSdcardHintTaskAlt(ApkDownloader downloader) {
		this.downloader = downloader;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(DbnApp.getAppContext(),R.string.no_sdcard_hint);
	}
}
