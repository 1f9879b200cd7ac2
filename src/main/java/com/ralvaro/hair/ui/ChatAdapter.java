/*
 * Draws SixinChatActivity.displayItems, inflating a right or left cell by the item's type. All
 * filling is left to the activity's bindItem, through the ChatViewHolder kept in the cell's tag.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.message.ChatItem;

/**
 * The chat's rows: the signed-in user's messages (type 0) on the right, the other party's (type 1)
 * on the left.
 */
class ChatAdapter extends BaseAdapter {

	final SixinChatActivity activity;

	ChatAdapter(SixinChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.displayItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.displayItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * getType has to stay 0 or 1. The ListView only recycles a cell into a row of the same type,
	 * so the layout chosen below also holds for reused cells.
	 */
	@Override
	public int getItemViewType(int position) {
		return activity.displayItems.get(position).getType();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatItem item = activity.displayItems.get(position);
		View cell = convertView;
		if (cell == null) {
			// Inflated with no parent, so the layout params of the cell's root are not applied.
			cell = View.inflate(activity, item.getType() == 0 ? R.layout.sixin_chat_cell_right
					: R.layout.sixin_chat_cell_left, null);
			cell.setTag(new ChatViewHolder(cell));
		}
		activity.bindItem((ChatViewHolder) cell.getTag(), item);
		return cell;
	}
}
