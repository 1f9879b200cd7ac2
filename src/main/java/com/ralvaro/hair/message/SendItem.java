package com.ralvaro.hair.message;

/**
 * A private message to send: its addressee and the time it was sent at, which identifies it until
 * the server gives it an id.
 */
public abstract class SendItem {

	private final long toUserId;

	private final long sendTime;

	protected SendItem(long toUserId, long sendTime) {
		this.toUserId = toUserId;
		this.sendTime = sendTime;
	}

	public long getSendTime() {
		return sendTime;
	}
}
