/*
 * Reads straight from CollectionActivity's shared collections list, which CollectCallback fills,
 * so the grid changes only after notifyDataSetChanged. Each cell is built by ForumItemCell from
 * one thumbnail URL and one caption.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.CollectionBean;
import com.ralvaro.hair.api.PicResponse;

import java.util.List;

/**
 * Cells of CollectionActivity's grid: each collected answer, question, topic or product with its
 * first picture and its text.
 */
class CollectionAdapter extends BaseAdapter {
	final CollectionActivity activity;

	CollectionAdapter(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.collections.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.collections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionBean item = activity.collections.get(position);
		String image = null;
		String text = null;
		// A null type becomes -1, which matches none of the branches, so such an item gets a cell
		// with no image and no text.
		int type = item.getType() == null ? -1 : item.getType();
		// Each branch also needs its payload object, so a known type with a null payload gets the
		// same empty cell.
		if (type == CollectionBean.TYPE_ANSWER && item.getAnswer() != null) {
			image = firstPic(item.getAnswer().getPics());
			text = item.getAnswer().getContent();
		} else if (type == CollectionBean.TYPE_QUESTION && item.getQuestion() != null) {
			text = item.getQuestion().getTitle();
		} else if (type == CollectionBean.TYPE_FTOPIC && item.getFeatureTopic() != null) {
			image = firstPic(item.getFeatureTopic().getPics());
			text = item.getFeatureTopic().getTitle();
		} else if (type == CollectionBean.TYPE_PRODUCT && item.getProduct() != null) {
			image = firstPic(item.getProduct().getPics());
			text = item.getProduct().getName();
		}
		// The third text is always empty. The convertView is passed on so ForumItemCell can reuse
		// it.
		return ForumItemCell.getView(activity, convertView, image, text, "");
	}

	/**
	 * Gives the first picture's small thumbnail, or null for a null or empty list. For example,
	 * three pictures give pics.get(0).getSmallThumb().
	 */
	private static String firstPic(List<PicResponse> pics) {
		return pics == null || pics.isEmpty() ? null : pics.get(0).getSmallThumb();
	}
}
