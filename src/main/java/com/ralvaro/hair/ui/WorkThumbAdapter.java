/*
 * Supplies the thumbnail strip for one work's photo list: each row is a small square
 * AsyncImageView showing the photo's thumbS image. The marked thumbnail is worked out only in
 * getView, by comparing the photo's org URL with the tag that the activity keeps on the big photo,
 * so the mark moves only when the rows are bound again.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.work.WorkPhotoItem;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * The strip of a work's photos under its big photo in WorkDetailActivity. The photo the big one
 * shows (its source is the big photo's tag) is marked.
 */
class WorkThumbAdapter extends BaseAdapter {
	final WorkDetailActivity activity;
	final List<WorkPhotoItem> photos;
	final AsyncImageView bigPhoto;

	WorkThumbAdapter(WorkDetailActivity activity, List<WorkPhotoItem> photos,
			AsyncImageView bigPhoto) {
		this.activity = activity;
		this.photos = photos;
		this.bigPhoto = bigPhoto;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the photos' picture ids.
		return photos.get(position).getPicID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast directly, since every row this adapter makes is an
		// AsyncImageView.
		AsyncImageView thumb = (AsyncImageView) convertView;
		if (thumb == null) {
			float density = activity.getResources().getDisplayMetrics().density;
			// Sizes are in dp, scaled by the screen density: at density 2.0 a thumb is 112 px
			// square with 6 px of padding.
			int size = (int) (56 * density);
			int padding = (int) (3 * density);
			thumb = new AsyncImageView(activity);
			thumb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			thumb.setPadding(padding, padding, padding, padding);
		}
		WorkPhotoItem photo = photos.get(position);
		thumb.setImageInfo(ImageInfo.create(photo.getThumbS()));
		// The big photo's tag under this key holds the URL it shows; a thumbnail counts as shown
		// when its org URL equals it.
		Object shown = bigPhoto.getTag(R.id.tag_work_detail_work_thumbnail_item_url);
		if (shown != null && shown.equals(photo.getOrg())) {
			thumb.setBackgroundResource(R.drawable.work_detail_work_item_bg_selected);
		} else {
			// Clearing the background removes a mark left by the photo that a recycled view showed
			// before.
			thumb.setBackgroundResource(0);
		}
		return thumb;
	}
}
