/*
 * Opens the downloader's url with a view intent from the application context. The new-task flag is
 * needed because that context is not an activity.
 */
package com.ralvaro.hair.update;

import android.content.Intent;
import android.net.Uri;

import com.ralvaro.hair.DbnApp;

class ViewApkTask implements Runnable {
	
	final ApkDownloader downloader;
	
	ViewApkTask(ApkDownloader downloader) {
		this.downloader = downloader;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloader.url));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		DbnApp.getAppContext().startActivity(intent);
	}
}
