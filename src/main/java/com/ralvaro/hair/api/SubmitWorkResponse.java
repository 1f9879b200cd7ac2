/*
 * Holds the result of a work submission, an error code and a content string, and prints both in
 * toString.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(value = true)
public class SubmitWorkResponse {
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
		return "SubmitWorkResponse [error=" + error + ", content=" + content
				+ "]";
	}
	
}
