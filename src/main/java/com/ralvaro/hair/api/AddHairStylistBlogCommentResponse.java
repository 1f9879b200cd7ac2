package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

@ResponseFlag(enabled = true)
public class AddHairStylistBlogCommentResponse {

	/**
	 * These defaults hold when a field is never set. error reads 0 and content reads empty, not
	 * null.
	 */
	private int error = 0;
	private String content = "";
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @return the error
	 */
	public int getError() {
		return error;
	}
	/**
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @param error the error to set
	 */
	public void setError(int error) {
		this.error = error;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AddHairStylistBlogCommentResponse [error=");
		builder.append(error);
		builder.append(", content=");
		builder.append(content);
		builder.append("]");
		return builder.toString();
	}
}
