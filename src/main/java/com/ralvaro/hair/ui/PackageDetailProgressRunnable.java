/*
 * UI thread step that swaps the package page's download button for the progress panel on the first
 * update, then sets the bar to the given progress capped at 100.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class PackageDetailProgressRunnable implements Runnable {
	final HairStylePackageDetailActivity activity;
	final int progress;
	
	PackageDetailProgressRunnable(HairStylePackageDetailActivity activity, int progress) {
		this.activity = activity;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		if (activity.progressPanel.getVisibility() != View.VISIBLE) {
			activity.downloadButton.setVisibility(View.GONE);
			activity.progressPanel.setVisibility(View.VISIBLE);
		}
		
		int progress = this.progress;
		if (this.progress > 100) {
			progress = 100;
		}
		activity.progressBar.setProgress(progress);
	}
}
