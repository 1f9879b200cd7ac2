package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvaro.hair.dao.HistoryItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * Rows of the user's try-on photos: the saved results (my photos) or the photos used in the
 * editor (history), one photo across each row.
 */
public class PhotosAdapter extends BaseAdapter {

	private final Context context;
	private List<HistoryItem> photos;
	/**
	 * History rows show the photo the try-on started from, my photos the saved result.
	 */
	private boolean history = false;

	public PhotosAdapter(Context context, List<HistoryItem> photos) {
		this.context = context;
		this.photos = photos;
	}

	public void setData(List<HistoryItem> photos) {
		this.photos = photos;
	}

	public void showMyPhotos() {
		history = false;
	}

	public void showHistory() {
		history = true;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			AsyncImageView image = new AsyncImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (200 * context.getResources().getDisplayMetrics().density)));
			convertView = image;
		}
		HistoryItem photo = photos.get(position);
		((AsyncImageView) convertView).setImageInfo(ImageInfo.create(history ? photo.getSrcUri()
				: photo.getUri()));
		return convertView;
	}
}
