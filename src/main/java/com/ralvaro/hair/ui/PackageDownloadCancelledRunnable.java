/*
 * UI thread step run after a download is cancelled: it shows a toast, hides the progress panel and
 * restores the button's plain download label and background, so the user can start again.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;

class PackageDownloadCancelledRunnable implements Runnable {
	final HairStylePackageDetailActivity activity;
	
	PackageDownloadCancelledRunnable(HairStylePackageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(activity, R.string.package_detail_download_cancelled);
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressPanel.setVisibility(View.GONE);
		activity.downloadButton.setText(R.string.package_detail_download);
		activity.downloadButton.setBackgroundResource(R.drawable.style_center_download);
	}
}
