/*
 * UI thread step that hides the progress panel and shows the download button again, relabeled and
 * restyled as a use button.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

class PackageDetailUseButtonRunnable implements Runnable {
	final HairStylePackageDetailActivity activity;
	
	PackageDetailUseButtonRunnable(HairStylePackageDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressPanel.setVisibility(View.GONE);
		activity.downloadButton.setText(R.string.package_detail_use);
		activity.downloadButton.setBackgroundResource(R.drawable.style_center_use);
	}
}
