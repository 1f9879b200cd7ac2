/*
 * Feeds a list view with one full-width image row per loved work, loading each thumbnail from its
 * URL through AsyncImageView.
 */
package com.ralvaro.hair.model.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralvaro.hair.dao.WorkLoveStatus;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.List;

/**
 * Rows of the works a user loves, each its thumbnail across the list.
 */
public class WorkLoveAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Read on every adapter call and replaced whole by setData, never copied.
	 */
	private List<WorkLoveStatus> works;

	public WorkLoveAdapter(Context context, List<WorkLoveStatus> works) {
		this.context = context;
		this.works = works;
	}

	public void setData(List<WorkLoveStatus> works) {
		this.works = works;
	}

	@Override
	public int getCount() {
		return works.size();
	}

	@Override
	public Object getItem(int position) {
		return works.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position stands as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row builds the image view; a recycled row keeps its view and size and just
		// gets the new thumbnail.
		if (convertView == null) {
			AsyncImageView image = new AsyncImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The height is 200 dp in pixels: at density 2.0 it is 400 px, and the cast drops any
			// fraction.
			image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (200 * context.getResources().getDisplayMetrics().density)));
			convertView = image;
		}
		((AsyncImageView) convertView).setImageInfo(ImageInfo.create(works.get(position).getThumbUrl()));
		return convertView;
	}
}
