/*
 * Creates an empty SignUpRequest, since that request declares no fields; create() returns that
 * instance.
 */
package com.ralvaro.hair.api;

public class SignUpRequest$Builder {

	SignUpRequest request = null;

	public SignUpRequest$Builder() {
		request = new SignUpRequest();
	}

	public SignUpRequest create() {
		return request;
	}

}
