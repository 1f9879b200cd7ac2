/*
 * Grid adapter over the photos of the activity's selected album, looked up in photosByAlbum on
 * every call so the grid follows the current album. getView reuses cells through a PhotoItemHolder
 * tag, gives photos already in allPhotos a selected background, and starts an
 * EditorImportThumbnailLoadTask only when the photo id recorded on the cell differs from the one
 * to show, cancelling the cell's earlier task first.
 */
package com.ralvaro.hair.ui;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.photoview.SDK11;

class EditorImportPhotoGridAdapter extends BaseAdapter {

	final EditorImportPhotoActivity activity;

	EditorImportPhotoGridAdapter(final EditorImportPhotoActivity activity) {

		this.activity = activity;
	}

	@Override
	public int getCount() {

		// With no album selected, or no list stored for it, the grid is empty.
		if (activity.selectedAlbum != null) {

			final List<EditorImportPhotoActivity$PhotoItem> photos = activity.photosByAlbum
					.get(activity.selectedAlbum);
			return photos == null ? 0 : photos.size();
		}

		return 0;
	}

	@Override
	public Object getItem(final int position) {

		if (activity.selectedAlbum != null) {

			final List<EditorImportPhotoActivity$PhotoItem> photos = activity.photosByAlbum
					.get(activity.selectedAlbum);
			return photos == null ? null : photos.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(final int position) {

		// The position doubles as the item id, so ids are stable only while the album's list is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		if (activity.selectedAlbum != null) {

			final List<EditorImportPhotoActivity$PhotoItem> photos = activity.photosByAlbum
					.get(activity.selectedAlbum);
			if (photos == null) { // return empty view

				return null;
			}

			// A new holder is filled only for freshly inflated cells; recycled cells keep the
			// holder already in their tag, which is read back below.
			final PhotoItemHolder holder = new PhotoItemHolder();
			if (convertView == null) { // create it

				convertView = View.inflate(activity,
						R.layout.pick_photo_photo_item, null);
				holder.photoView = (AsyncImageView) convertView
						.findViewById(R.id.photo_item);
				convertView.setTag(holder);
			}

			final PhotoItemHolder newHolder = (PhotoItemHolder) convertView
					.getTag();
			final EditorImportPhotoActivity$PhotoItem photo = photos.get(position);

			// The last photo id requested for this cell, stored as a Long tag; 0 when the cell has
			// never loaded anything.
			final long origPhotoUrl = newHolder.photoView.getTag(R.id.tag_photo_orig_url) == null ? 0
					: (Long) newHolder.photoView.getTag(R.id.tag_photo_orig_url);
			if (photo.uri != null) {
				if (activity.allPhotos.contains(photo)) {

					newHolder.photoView
							.setBackgroundResource(R.drawable.work_detail_work_item_bg_selected);
				} else {

					newHolder.photoView.setBackgroundDrawable(null);
				}
			}

			// Example: a recycled cell tagged 42 that is asked for photo 42 keeps its image; asked
			// for photo 57, it cancels the old task and starts a new one.
			if (photo.uri != null && origPhotoUrl != photo.id) {

				// load it
				newHolder.photoView.setTag(R.id.tag_photo_orig_url, photo.id);
				final AsyncTask<?, ?, ?> oldTask = (AsyncTask<?, ?, ?>) newHolder.photoView
						.getTag(R.id.tag_thumbnail_task);
				if (oldTask != null) {
					oldTask.cancel(true);
				}
				final EditorImportThumbnailLoadTask thumbnailTask = new EditorImportThumbnailLoadTask(
						newHolder.photoView, photo.uri, photo.id);
				newHolder.photoView.setTag(R.id.tag_thumbnail_task,
						thumbnailTask);
				try {

					// On API 11 and later the task goes to the thread pool through SDK11; older
					// versions use plain execute.
					if (android.os.Build.VERSION.SDK_INT >= 11) {

						SDK11.executeOnThreadPool(thumbnailTask);
					} else {

						thumbnailTask.execute();
					}
				} catch (final RejectedExecutionException e) {
					// Clearing the tag after a rejected submit makes the next getView for this
					// cell try the load again.
					newHolder.photoView.setTag(R.id.tag_photo_orig_url, null);
				}

			}
		}

		return convertView;
	}

}
