package com.ralvaro.hair.ui;

import android.view.View;

/**
 * "Try it on" in WorkDetailActivity opens the editor with the work's hairstyle.
 */
class TryClickListener implements View.OnClickListener {
	final WorkDetailActivity activity;
	final long workId;
	final long styleId;

	TryClickListener(WorkDetailActivity activity, long workId, long styleId) {
		this.activity = activity;
		this.workId = workId;
		this.styleId = styleId;
	}

	@Override
	public void onClick(View v) {
		HairStyleEditorActivity.startDefault(activity, styleId, 0);
	}
}
