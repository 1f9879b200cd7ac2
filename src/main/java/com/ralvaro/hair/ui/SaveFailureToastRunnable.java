/*
 * Shows the save-failure toast on the editor. ShareImageCallback posts it to the UI thread when
 * saving the bitmap returns no Uri.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;

class SaveFailureToastRunnable implements Runnable {
	final ShareImageCallback parent;
	
	SaveFailureToastRunnable(ShareImageCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		UiUtil.showToast(parent.activity, R.string.save_failure);
	}
}
