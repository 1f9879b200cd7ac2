package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Tries a show's hairstyle on the model photo in the editor.
 */
class StyleClickListener implements View.OnClickListener {

	final ShowOffListActivity activity;
	final long styleId;

	StyleClickListener(ShowOffListActivity activity, long styleId) {
		this.activity = activity;
		this.styleId = styleId;
	}

	@Override
	public void onClick(View v) {
		// Package 0 lets the editor open the last package used.
		HairStyleEditorActivity.startDefault(activity, styleId, 0);
	}
}
