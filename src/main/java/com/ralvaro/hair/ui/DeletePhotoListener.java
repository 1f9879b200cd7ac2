package com.ralvaro.hair.ui;

import android.content.DialogInterface;

import com.ralvaro.hair.ui.view.PhotoSetUploadView;

/**
 * The yes button of the delete-photo dialog: removes the photo at position from the screen's
 * photo strip, which also drops it from the uploader.
 */
class DeletePhotoListener implements DialogInterface.OnClickListener {
	final PhotoSetUploadView photoView;
	final int position;
	PublishActivity publishActivity = null;

	DeletePhotoListener(PublishActivity activity, int position) {
		this(activity.photoView, position);
		this.publishActivity = activity;
	}

	DeletePhotoListener(PublishWorkActivity activity, int position) {
		this(activity.photoSetUploadView, position);
	}

	private DeletePhotoListener(PhotoSetUploadView photoView, int position) {
		this.photoView = photoView;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		photoView.removePhotoAt(position);
		// The compose screen also shows how many photos it holds.
		if (publishActivity != null) {
			publishActivity.updatePicCount();
		}
	}
}
