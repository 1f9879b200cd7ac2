/*
 * Holds the error code and content text of a like call; they start as 0 and null until set.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value=true)
public class LikeShowPostResponse {
	private int error = 0;
	private String content = null;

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
}
