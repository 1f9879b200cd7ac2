/*
 * Shows activity.items, the mixed list of forums and threads that HomePageHandler builds, as one
 * text row each, using the platform's simple_list_item_1 layout.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.api.RecForumResponse;
import com.ralvaro.hair.api.RecommendThreadResponse;

/**
 * One row per entry of activity.items: a recommended forum shows its title, a recommended thread
 * its content.
 */
class HomePageAdapter extends BaseAdapter {
	final HomePageActivity activity;

	HomePageAdapter(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever HomePageHandler rebuilds the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = (TextView) View.inflate(activity, android.R.layout.simple_list_item_1, null);
		}
		Object item = getItem(position);
		// An entry of any other type sets no text, so a recycled row keeps its old text and a new
		// row stays blank.
		if (item instanceof RecForumResponse) {
			view.setText(((RecForumResponse) item).getTitle());
		} else if (item instanceof RecommendThreadResponse) {
			view.setText(((RecommendThreadResponse) item).getContent());
		}
		return view;
	}
}
