/*
 * UI thread step that hides the download button and shows the progress panel without changing the
 * bar's value.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class PackageDetailShowProgressRunnable implements Runnable {
	final HairStylePackageDetailActivity activity;
	
	PackageDetailShowProgressRunnable(HairStylePackageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.downloadButton.setVisibility(View.GONE);
		activity.progressPanel.setVisibility(View.VISIBLE);
	}
}
