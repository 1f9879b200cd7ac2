package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirmed removal of one photo from the photos of PublishWorkActivity or PublishActivity;
 * the screen's photo count follows.
 */
class DeletePhotoListener implements DialogInterface.OnClickListener {
	PublishWorkActivity activity = null;
	PublishActivity publishActivity = null;
	final int position;

	DeletePhotoListener(PublishWorkActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	DeletePhotoListener(PublishActivity activity, int position) {
		this.publishActivity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity != null) {
			activity.photoSetUploadView.removePhotoAt(position);
			activity.updatePhotoCounter();
		} else {
			publishActivity.photoView.removePhotoAt(position);
			publishActivity.updatePicCount();
		}
	}
}
