package com.ralvaro.hair.api;

/**
 * Reply of sendPrivateMessage.do: the id the server gave the new message.
 */
public class SendPrivateMessageResponse extends CommonResponse {

	private long messageId;

	public long getMessageId() {
		return messageId;
	}

	public void setMessageId(long messageId) {
		this.messageId = messageId;
	}
}
