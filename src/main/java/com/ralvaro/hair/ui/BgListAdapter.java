/*
 * Offers one swatch per entry of JigsawHelper.BACKGROUNDS, drawn as a plain View whose background
 * is that colour.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ralvaro.hair.show.JigsawHelper;

/**
 * The background colours of a show's picture, as square swatches; the position is the one
 * composeJigsaw takes.
 */
class BgListAdapter extends BaseAdapter {

	final ShowHairActivity activity;

	BgListAdapter(ShowHairActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Adding a colour to BACKGROUNDS adds a swatch.
		return JigsawHelper.BACKGROUNDS.length;
	}

	@Override
	public Object getItem(int position) {
		return JigsawHelper.BACKGROUNDS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// 72 dp in pixels: at density 2.0 a swatch is 144 by 144.
			int size = (int) (72 * activity.getResources().getDisplayMetrics().density);
			convertView = new View(activity);
			convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
		}
		// Set on each call, because a recycled view still holds the previous position's colour.
		convertView.setBackgroundColor(JigsawHelper.BACKGROUNDS[position]);
		return convertView;
	}
}
