/*
 * Error reply carrying a numeric code and a message.
 */
package com.ralvaro.hair.api;

public class ErrorResponse {
	/**
	 * Defaults are 0 and an empty string, so a fresh instance has a non-null message unless
	 * setErrorString is given null.
	 */
	private int error = 0;
	private String errorString = "";

	public int getError() {
		return error;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	@Override
	public String toString() {
		return "ErrorResponse [error=" + error + ", errorString=" + errorString + "]";
	}
	
}
