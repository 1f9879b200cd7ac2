/*
 * Backs the column screen's list with ColumnActivity's topics list, which ColumnHandler appends to
 * page by page, and draws each row with ForumItemCell.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.ListEditorChoiceTopicResponse.EditorChoiceTopic;

/**
 * Rows of the column's topics: the first picture, the title and the text.
 */
class ColumnAdapter extends BaseAdapter {
	final ColumnActivity activity;

	ColumnAdapter(ColumnActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.topics.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EditorChoiceTopic topic = activity.topics.get(position);
		// Uses the first picture's original image, not a thumbnail. A null or empty picture list
		// gives a row with no image.
		String pic = topic.getPics() != null && topic.getPics().size() > 0
				? topic.getPics().get(0).getOrgImg() : null;
		return ForumItemCell.getView(activity, convertView, pic, topic.getTitle(),
				topic.getContent());
	}
}
