/*
 * Result of a picture like action, flagged @ResponseFlag(true), carrying an error code and a
 * content string.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(true)
public class PicLoveResponse {
	/**
	 * error starts at 0, equal to CODE_SUCCESS, so a reply that omits the error field reads as
	 * success.
	 */
	public static final int CODE_SUCCESS = 0;	
	private int error = 0;// 0 means success
	private String content = "";
	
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
		return "PicLoveResponse [error=" + error	+ ", content=" + content + "]";
	}
}
