/*
 * Builds a SendAuthTokenRequest holding the given mobile number; create returns that one instance.
 */
package com.ralvaro.hair.api;

public class SendAuthTokenRequest$Builder {

	private SendAuthTokenRequest request = null;

	public SendAuthTokenRequest$Builder(String mobile) {
		request = new SendAuthTokenRequest();
		request.mobile = mobile;
	}

	public SendAuthTokenRequest create() {
		return request;
	}
}
