/*
 * Reads activity.draft's contents list on every call. Each row is built by ForumItemCell.getView
 * from a picture path, a text and an empty third string.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.api.Content;

/**
 * Rows of the note's items: an image shows its photo, a text its words, a link what it displays.
 */
class NoteContentAdapter extends BaseAdapter {
	final NoteEditActivity activity;

	NoteContentAdapter(NoteEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.draft.getContents().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.draft.getContents().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Content content = activity.draft.getContents().get(position);
		String pic = null;
		String text = "";
		// The item's type picks the source. An image uses its pic's local URL, or null if it has
		// no pic. A text item uses its first content entry's text. Any other type with a link uses
		// the link's display text, and otherwise the text stays "".
		if (content.getType() == Content.ContentType.IMAGE.type) {
			pic = content.getPic() == null ? null : content.getPic().getLocalUrl();
		} else if (content.getType() == Content.ContentType.TEXT.type) {
			if (content.getContent() != null && content.getContent().size() > 0) {
				text = content.getContent().get(0).getText();
			}
		} else if (content.getLink() != null) {
			text = content.getLink().getDisplay();
		}
		convertView = ForumItemCell.getView(activity, convertView, pic, text, "");
		// A new listener is made on every bind and holds the current position, so a reused row's
		// taps and long presses act on the item it now shows.
		NoteItemClickListener listener = new NoteItemClickListener(activity, position);
		convertView.setOnClickListener(listener);
		convertView.setOnLongClickListener(listener);
		return convertView;
	}
}
