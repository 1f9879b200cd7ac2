/*
 * Share button handler that queues a load for the QZONE share channel on the style editor. The
 * clicked view is not used.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.View.OnClickListener;

class QzoneShareClickListener implements OnClickListener {
	final HairStyleEditorActivity activity;
	
	QzoneShareClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.queueLoad(ShareChannel.QZONE);
	}
}
