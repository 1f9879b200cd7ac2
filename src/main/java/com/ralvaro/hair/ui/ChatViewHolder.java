/*
 * Looks up a chat cell's child views once, when ChatAdapter inflates the cell, so binding a
 * recycled cell needs no further findViewById. Both cell layouts need the same ids, because one
 * holder class serves both.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one chat row (sixin_chat_cell_left or sixin_chat_cell_right).
 */
class ChatViewHolder {

	final AsyncImageView avatarView;
	final TextView messageText;
	final AsyncImageView pictureView;
	final TextView timeText;
	final View sendingView;
	final LoadingIndicator loadingIndicator;

	ChatViewHolder(View cell) {
		avatarView = (AsyncImageView) cell.findViewById(R.id.chat_avatar);
		messageText = (TextView) cell.findViewById(R.id.chat_text);
		pictureView = (AsyncImageView) cell.findViewById(R.id.chat_picture);
		timeText = (TextView) cell.findViewById(R.id.chat_time);
		sendingView = cell.findViewById(R.id.chat_sending);
		loadingIndicator = (LoadingIndicator) cell.findViewById(R.id.chat_loading);
	}
}
