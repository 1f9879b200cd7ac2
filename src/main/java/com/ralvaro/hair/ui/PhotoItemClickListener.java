/*
 * Swaps the big photo for the picked thumbnail, points its click at the full-size viewer for the
 * same list and position, and redraws the strip.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.work.WorkPhotoItem;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * A photo picked in a work's strip in WorkDetailActivity becomes the big photo, which then opens
 * the photos at that one.
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final WorkDetailActivity activity;
	final List<WorkPhotoItem> photos;
	final AsyncImageView bigPhoto;

	PhotoItemClickListener(WorkDetailActivity activity, List<WorkPhotoItem> photos,
			AsyncImageView bigPhoto) {
		this.activity = activity;
		this.photos = photos;
		this.bigPhoto = bigPhoto;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WorkPhotoItem photo = photos.get(position);
		// The big photo loads the picked photo's original url under the "hairphotos_source"
		// category.
		bigPhoto.setImageInfo(ImageInfo.create("hairphotos_source", photo.getOrg()));
		bigPhoto.setTag(R.id.tag_work_detail_work_thumbnail_item_url, photo.getOrg());
		// The big photo's previous listener is replaced, so picking the third thumbnail makes a
		// later tap open the viewer at index 2.
		bigPhoto.setOnClickListener(new PhotoClickListener(activity, photos, position));
		((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
	}
}
