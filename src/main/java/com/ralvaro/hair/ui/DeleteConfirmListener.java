package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * Confirms deleting a photo of the review: it leaves the strip and the upload, and the count is
 * shown again.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final RatingPublishAcitivity activity;
	final int index;

	DeleteConfirmListener(RatingPublishAcitivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoUploadView.removePhotoAt(index);
		activity.updatePhotoCount();
	}
}
