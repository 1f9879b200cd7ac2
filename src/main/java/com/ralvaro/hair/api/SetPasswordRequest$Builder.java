/*
 * Builds a SetPasswordRequest. The constructor takes the password first and the token second, and
 * create returns that one instance.
 */
package com.ralvaro.hair.api;

public class SetPasswordRequest$Builder {

	private SetPasswordRequest request = null;

	public SetPasswordRequest$Builder(String password, String token) {
		request = new SetPasswordRequest();
		request.token = token;
		request.password = password;
	}

	public SetPasswordRequest create() {
		return request;
	}
}
