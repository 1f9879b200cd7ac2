/*
 * Click handler that calls the editor's queueLoad with the SAVE channel.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final HairStyleEditorActivity activity;
	
	SaveClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.queueLoad(ShareChannel.SAVE);
	}
}
