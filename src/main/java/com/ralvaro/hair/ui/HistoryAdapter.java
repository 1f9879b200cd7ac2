/*
 * Fills the history grid with one photo cell per history item. Each recycled cell keeps a
 * PhotoItemHolder in its tag, so the image view is looked up only when the cell is first inflated.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.dao.HistoryItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * Grid of the history photos. It reads activity.historyItems on every call, since the activity
 * replaces that list when the tab changes. Tapping a photo returns it.
 */
class HistoryAdapter extends BaseAdapter {

	final HistoryActivity activity;

	HistoryAdapter(HistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as zero items instead of failing, so getItem and getView are never
		// asked for a position.
		return activity.historyItems == null ? 0 : activity.historyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.pick_photo_photo_item, null);
			PhotoItemHolder holder = new PhotoItemHolder();
			holder.photoView = (AsyncImageView) convertView.findViewById(R.id.photo_item);
			convertView.setTag(holder);
		}
		PhotoItemHolder holder = (PhotoItemHolder) convertView.getTag();
		HistoryItem item = activity.historyItems.get(position);
		holder.photoView.setImageInfo(ImageInfo.create(item.getUri()));
		// A new listener on every bind ties the cell to its current item, so a recycled cell never
		// returns the photo it showed before.
		convertView.setOnClickListener(new HistoryItemClickListener(activity, item));
		return convertView;
	}
}
