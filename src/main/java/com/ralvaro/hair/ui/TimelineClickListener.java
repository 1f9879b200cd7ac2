/*
 * Click handler that calls the editor's queueLoad with the TIMELINE channel.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class TimelineClickListener implements View.OnClickListener {
	final HairStyleEditorActivity activity;
	
	TimelineClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.queueLoad(ShareChannel.TIMELINE);
	}
}
