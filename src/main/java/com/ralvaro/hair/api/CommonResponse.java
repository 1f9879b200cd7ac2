package com.ralvaro.hair.api;

/**
 * The flat reply most requests get: the error code and its message, and an optional human text in
 * content. Subclasses add their payload fields beside these.
 */
public class CommonResponse {

	//错误码
	private int error;

	//错误string
	private String errorString;

	private String content;

	public int getError() {
		return error;
	}

	public String getErrorString() {
		return errorString;
	}

	public String getContent() {
		return content;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
