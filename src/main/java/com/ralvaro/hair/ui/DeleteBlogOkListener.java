package com.ralvaro.hair.ui;

import android.content.DialogInterface;

/**
 * The confirmed deletion of one of the user's blogs on HairStylistProfileActivity.
 */
class DeleteBlogOkListener implements DialogInterface.OnClickListener {
	final HairStylistProfileActivity activity;
	final long blogId;

	DeleteBlogOkListener(HairStylistProfileActivity activity, long blogId) {
		this.activity = activity;
		this.blogId = blogId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.blogDataSource.deleteBlog(blogId, activity.handler);
	}
}
