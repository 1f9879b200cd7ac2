/*
 * Holds the result of cancelReservation.do, an error code and a content string, and toString
 * prints both. The class is marked ResponseFlag(enabled = true).
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(enabled = true)
public class CancelReservationResponse {

	/**
	 * No initializers: error starts at 0 and content at null until the setters fill them.
	 */
	private int error;
	private String content;

	public String getContent() {
		return content;
	}
	public int getError() {
		return error;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setError(int error) {
		this.error = error;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CancelReservationResponse [error=");
		builder.append(error);
		builder.append(", content=");
		builder.append(content);
		builder.append("]");
		return builder.toString();
	}
}
