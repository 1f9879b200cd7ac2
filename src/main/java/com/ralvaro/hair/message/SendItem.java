package com.ralvaro.hair.message;

/**
 * A private message to send: its addressee and the time it was sent at, which identifies it until
 * the server gives it an id.
 */
public abstract class SendItem {

	private final long toUserId;

	private final long sendTime;

	private long messageId;

	protected SendItem(long toUserId, long sendTime) {
		this.toUserId = toUserId;
		this.sendTime = sendTime;
	}

	public long getSendTime() {
		return sendTime;
	}

	public long getToUserId() {
		return toUserId;
	}

	/**
	 * The id the server gave the message once it was sent.
	 */
	public long getMessageId() {
		return messageId;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}
}
