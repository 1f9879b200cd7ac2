/*
 * Reads tabMode, messages, notifications and roleIcons from the activity on every call and keeps
 * no copy. After the activity changes any of them it must call notifyDataSetChanged. Rows come
 * from message_center_cell, and their views are cached in a MessageCellHolder set as the row's
 * tag.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.NotificationBean;
import com.ralvaro.hair.api.PrivateMessage;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.api.UserResponse;
import com.ralvaro.hair.image.ImageInfo;

/**
 * Rows of the message centre's visible tab: the notifications (tabMode 1), each with its sender
 * and the sender's role icon, or the private message sessions (tabMode 2), each with the other
 * party and the newest message. Unread rows show a dot.
 */
class MessageAdapter extends BaseAdapter {

	final PrivateMessageSessionActivity activity;

	MessageAdapter(PrivateMessageSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Only tabMode 2 selects the private messages; any other value, such as 1, selects the
		// notifications. getItem and getView decide the same way.
		return activity.tabMode == 2 ? activity.messages.size() : activity.notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.tabMode == 2 ? activity.messages.get(position) : activity.notifications
				.get(position);
	}

	/**
	 * The position, which onItemClick uses as the index into the tab's list.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = View.inflate(activity, R.layout.message_center_cell, null);
			cell.setTag(new MessageCellHolder(cell));
		}
		MessageCellHolder holder = (MessageCellHolder) cell.getTag();
		// Reset first because rows are reused: a recycled notification row that showed an icon
		// would otherwise keep it for a message row or for a user with no valid role.
		holder.roleIcon.setVisibility(View.GONE);
		if (activity.tabMode == 2) {
			PrivateMessage message = activity.messages.get(position);
			UserResponse user = message.getToUser();
			if (user != null) {
				holder.avatarView.setImageInfo(ImageInfo.create(user.getAvatarURL()));
				holder.nameText.setText(user.getUserName());
			}
			// A picture message shows the fixed private_message_picture string instead of its
			// message text.
			if (message.getIsPic()) {
				holder.contentText.setText(R.string.private_message_picture);
			} else {
				holder.contentText.setText(message.getMessage());
			}
			holder.timeText.setText(activity.formatTime(message.getSendTime()));
			holder.newDot.setVisibility(message.getIsNew() ? View.VISIBLE : View.GONE);
		} else {
			NotificationBean notification = activity.notifications.get(position);
			UserBasicInfoBean user = notification.getFromUser();
			if (user != null) {
				holder.avatarView.setImageInfo(ImageInfo.create(user.getAvatarURL()));
				holder.nameText.setText(user.getUserName());
				int role = user.getRole();
				// The role indexes roleIcons directly. For example, if roleIcons has 3 entries,
				// roles 0 to 2 show an icon, while -1 or 3 leave it hidden.
				if (role >= 0 && role < activity.roleIcons.length) {
					holder.roleIcon.setImageResource(activity.roleIcons[role]);
					holder.roleIcon.setVisibility(View.VISIBLE);
				}
			}
			holder.contentText.setText(notification.getContent());
			// With no send time the text is blanked, so a reused row does not keep an earlier
			// row's time.
			if (notification.getSendTime() != null) {
				holder.timeText.setText(activity.formatTime(notification.getSendTime()));
			} else {
				holder.timeText.setText("");
			}
			// getIsNew is boxed here. A null value or any value other than 1 counts as read and
			// hides the dot.
			boolean isNew = notification.getIsNew() != null && notification.getIsNew() == 1;
			holder.newDot.setVisibility(isNew ? View.VISIBLE : View.GONE);
		}
		return cell;
	}
}
