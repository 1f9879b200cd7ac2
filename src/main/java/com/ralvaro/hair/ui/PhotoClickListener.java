/*
 * Turns a list of photos into PicInfo entries from their original urls when clicked and launches
 * ViewPhotoActivity with them at the stored index.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.view.View;

import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.model.work.WorkPhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the photos of a work (WorkPhotoItem) or of a comment (PicResponse) full size, starting at
 * the one clicked.
 */
class PhotoClickListener implements View.OnClickListener {
	final Activity activity;
	/**
	 * Raw element type so one listener can take either work photos or comment pictures.
	 */
	final List<?> photos;
	final int index;

	PhotoClickListener(Activity activity, List<?> photos, int index) {
		this.activity = activity;
		this.photos = photos;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ArrayList<PicInfo> pics = new ArrayList<PicInfo>();
		// Elements of neither type add no entry, so pics can be shorter than photos while index
		// still counts positions in photos.
		for (Object photo : photos) {
			if (photo instanceof WorkPhotoItem) {
				pics.add(PicInfo.create(((WorkPhotoItem) photo).getOrg()));
			} else if (photo instanceof PicResponse) {
				pics.add(PicInfo.create(((PicResponse) photo).getOrgImg()));
			}
		}
		ViewPhotoActivity.launch(activity, pics, index);
	}
}
