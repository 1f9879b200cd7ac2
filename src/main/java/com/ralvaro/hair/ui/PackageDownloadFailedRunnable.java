/*
 * UI thread step for a failed download: it shows a toast, hides the progress panel and shows the
 * button again with a retry label, leaving its background as it was.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;

class PackageDownloadFailedRunnable implements Runnable {
	final HairStylePackageDetailActivity activity;
	
	PackageDownloadFailedRunnable(HairStylePackageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(activity, R.string.package_detail_download_failed);
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressPanel.setVisibility(View.GONE);
		activity.downloadButton.setText(R.string.package_detail_download_again);
	}
}
