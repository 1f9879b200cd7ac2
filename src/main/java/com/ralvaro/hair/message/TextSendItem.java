/*
 * A text send; MessageStore.send puts its text into the private message request as the message.
 */
package com.ralvaro.hair.message;

/**
 * A text message to send.
 */
public class TextSendItem extends SendItem {

	private String text;

	public TextSendItem(long toUserId, long sendTime) {
		super(toUserId, sendTime);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
