/*
 * Looks up the six child views of one message_center_cell row once, in the constructor.
 * MessageAdapter then keeps the holder as the row's tag, so a reused row needs no new findViewById
 * calls.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one message centre row (message_center_cell).
 */
class MessageCellHolder {

	final AsyncImageView avatarView;
	final TextView nameText;
	final ImageView roleIcon;
	final TextView timeText;
	final TextView contentText;
	final View newDot;

	MessageCellHolder(View cell) {
		avatarView = (AsyncImageView) cell.findViewById(R.id.message_avatar);
		nameText = (TextView) cell.findViewById(R.id.message_name);
		roleIcon = (ImageView) cell.findViewById(R.id.message_role);
		timeText = (TextView) cell.findViewById(R.id.message_time);
		contentText = (TextView) cell.findViewById(R.id.message_content);
		// Kept as a plain View because only its visibility is switched.
		newDot = cell.findViewById(R.id.message_new_dot);
	}
}
