/*
 * Asks the user to confirm before deleting a photo in the photo viewer. The activity's shared
 * dialog field is used to keep at most one dialog open. The positive button gets a
 * ResultOkClickListener built from this listener, and the negative button just closes the dialog.
 */
package com.ralvaro.hair.ui;

import android.app.AlertDialog;
import android.view.View;

import com.ralvaro.hair.R;

class DeletePhotoClickListener implements View.OnClickListener {
	final ViewPhotoActivity activity;

	DeletePhotoClickListener(ViewPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes any dialog still showing so that repeated taps do not stack dialogs.
		if (null != activity.dialog) {
			activity.dialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("")
				.setMessage(R.string.publish_blog_delete_photo)
				.setPositiveButton(R.string.publish_blog_delete_photo_yes, new ResultOkClickListener(this))
				.setNegativeButton(R.string.publish_blog_delete_photo_no, null);

		activity.dialog = builder.show();
	}
}
