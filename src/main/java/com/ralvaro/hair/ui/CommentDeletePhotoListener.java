/*
 * The photo index is bound when the confirm dialog is built. On the click, that photo leaves the
 * upload view and the screen's photo counter is refreshed to match.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirmed removal of one photo from PublishBlogCommentActivity's photos.
 */
class CommentDeletePhotoListener implements DialogInterface.OnClickListener {
	final PublishBlogCommentActivity activity;
	final int position;

	CommentDeletePhotoListener(PublishBlogCommentActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoUploadView.removePhotoAt(position);
		activity.updatePhotoCounter();
	}
}
