/*
 * Holds the result of a delete-thread call: an error code and a content string. A fresh instance
 * reads error 0 and empty content rather than null.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class DeleteThreadResponse {
	private String content = "";
	private int error = 0;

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
		return "DeleteThreadResponse [error=" + error + ", content=" + content
				+ "]";
	}
}
