package com.ralvaro.hair.ui;

import android.app.Activity;
import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
	final ViewPhotoActivity activity;

	CloseClickListener2(ViewPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reports a cancel to the caller before going back.
		activity.setResult(Activity.RESULT_CANCELED);

		activity.onBackPressed();
	}

}
