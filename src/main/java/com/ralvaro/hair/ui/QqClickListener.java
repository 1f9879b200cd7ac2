/*
 * Click handler that calls the editor's queueLoad with the QQ channel.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class QqClickListener implements View.OnClickListener {
	final HairStyleEditorActivity activity;
	
	QqClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.queueLoad(ShareChannel.QQ);
	}
}
