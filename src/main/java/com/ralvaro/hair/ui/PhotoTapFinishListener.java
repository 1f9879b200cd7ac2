/*
 * Closes the photo viewer activity when the photo is tapped; the tap coordinates are ignored.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener;

class PhotoTapFinishListener implements OnPhotoTapListener {

	final ViewPhotoActivity activity;

	PhotoTapFinishListener(final ViewPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onPhotoTap(final View view, final float x, final float y) {

		activity.finish();

	}
}
