package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.PrivateMessage;

import java.util.Comparator;

/**
 * Orders private messages oldest first by their server ids, the order the chat shows them in.
 */
class MessageIdComparator implements Comparator<PrivateMessage> {

	@Override
	public int compare(PrivateMessage lhs, PrivateMessage rhs) {
		return Long.valueOf(lhs.getMessageId()).compareTo(rhs.getMessageId());
	}
}
