package com.ralvaro.hair.push;

/**
 * Outer level of a push payload: the message type, and the content as a JSON string that is
 * parsed again into the payload class of that type.
 */
public class PushMessage {

	private int type;

	private String content;

	public String getContent() {
		return content;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(int type) {
		this.type = type;
	}
}
