/*
 * On click, reads the URL of the picture on the pager's current page and starts a SavePhotoTask
 * for it with the default AsyncTask execute.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;
import android.view.View;

class SaveOriginalClickListener implements View.OnClickListener {

	final ViewPhotoActivity activity;

	SaveOriginalClickListener(final ViewPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final Uri u = Uri.parse(activity.picList.get(activity.pager
				.getCurrentItem()).getUrl());
		new SavePhotoTask(u, activity).execute();
	}

}
