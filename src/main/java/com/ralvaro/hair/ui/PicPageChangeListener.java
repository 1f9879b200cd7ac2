package com.ralvaro.hair.ui;

import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Keeps the picture counter of the salon header on the page shown, e.g. "2/5".
 */
class PicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final SalonActivity activity;
	final List<String> urls;

	PicPageChangeListener(SalonActivity activity, List<String> urls) {
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public void onPageSelected(int position) {
		activity.picCountView.setText((position + 1) + "/" + urls.size());
	}
}
