package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.NotificationBean;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.image.ImageInfo;

import java.util.Date;

/**
 * The notifications of the visible tab: sender, text and time; unread ones show a dot.
 */
class NotificationAdapter extends BaseAdapter {

	final NotificationActivity activity;

	NotificationAdapter(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.notifications.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.notifications.get(position);
	}

	@Override
	public long getItemId(int position) {
		return activity.notifications.get(position).getNotificationId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = activity.inflater.inflate(R.layout.message_center_cell, parent, false);
			cell.setTag(new MessageCellHolder(cell));
		}
		MessageCellHolder holder = (MessageCellHolder) cell.getTag();
		NotificationBean notification = activity.notifications.get(position);
		UserBasicInfoBean user = notification.getFromUser();
		if (user != null) {
			holder.avatarView.setImageInfo(ImageInfo.create(user.getAvatarURL()));
			holder.nameText.setText(user.getUserName());
		}
		holder.contentText.setText(notification.getContent());
		if (notification.getSendTime() != null) {
			holder.timeText.setText(activity.dateFormat.format(new Date(notification.getSendTime())));
		} else {
			holder.timeText.setText("");
		}
		boolean isNew = notification.getIsNew() != null && notification.getIsNew() == 1;
		holder.newDot.setVisibility(isNew ? View.VISIBLE : View.GONE);
		return cell;
	}
}
