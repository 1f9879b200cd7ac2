package com.ralvaro.hair.message;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.MessageSender;

import java.util.List;

/**
 * Holds the chat's sends that the server has not confirmed yet while the app runs, so a chat
 * screen opened later still shows them, and takes new sends.
 */
public class MessageStore {

	private static MessageStore instance = null;

	private List<ChatItem> pendingItems = null;

	public static synchronized MessageStore getInstance(Context context) {
		if (instance == null) {
			instance = new MessageStore();
		}
		return instance;
	}

	/**
	 * null when nothing was saved.
	 */
	public synchronized List<ChatItem> loadPendingItems() {
		return pendingItems;
	}

	public synchronized void savePendingItems(List<ChatItem> items) {
		pendingItems = items;
	}

	/**
	 * The app has no request that sends a private message, so the item is not sent: the handler
	 * gets msg_send_message_failure with the item.
	 */
	public void send(SendItem item, Handler handler) {
		MessageSender.sendMessage(handler, R.id.msg_send_message_failure, 0, 0, item);
	}
}
