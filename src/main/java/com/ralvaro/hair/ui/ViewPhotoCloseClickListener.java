/*
 * Closes the photo viewer as a cancellation, setting RESULT_CANCELED before going back so that a
 * caller waiting for a result sees it.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.view.View;

class ViewPhotoCloseClickListener implements View.OnClickListener {
	final ViewPhotoActivity activity;

	ViewPhotoCloseClickListener(ViewPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);

		activity.onBackPressed();
	}

}
