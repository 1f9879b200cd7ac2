package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the popup that switches the gallery between lengths and colors.
 */
class TypeSelectListener implements View.OnClickListener {
	final BrowseHairActivity activity;

	TypeSelectListener(BrowseHairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showTypePopup();
	}
}
