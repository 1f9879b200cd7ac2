/*
 * Holds the photo position it was built with; a click removes that photo from photoUploadView
 * first and then updates the counter, so the count already reflects the removal.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirmed removal of one photo from PublishBlogActivity's photos.
 */
class BlogDeletePhotoListener implements DialogInterface.OnClickListener {
	final PublishBlogActivity activity;
	final int position;

	BlogDeletePhotoListener(PublishBlogActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoUploadView.removePhotoAt(position);
		activity.updatePhotoCounter();
	}
}
