package com.ralvaro.hair.api;

public class AddHairStylistBlogResponse {

	/**
	 * Until the setters run, error is 0 and content is empty. An unfilled response then cannot be
	 * told apart from one with error 0 and empty content.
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
		builder.append("AddHairStylistBlogResponse [error=");
		builder.append(error);
		builder.append(", content=");
		builder.append(content);
		builder.append("]");
		return builder.toString();
	}
}
