/*
 * Holds the error code and content text of a response marked @ResponseFlag(true). toString prints
 * both, as in "PublishResponse [error=0, content=ok]".
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class PublishResponse {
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
		return "PublishResponse [error=" + error + ", content=" + content + "]";
	}
}
