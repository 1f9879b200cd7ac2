/*
 * Builds a SubmitLoveRequest from a user id, a target id and a type code. The static factories on
 * SubmitLoveRequest supply the type code.
 */
package com.ralvaro.hair.api;

public class SubmitLoveRequest$Builder {

	private SubmitLoveRequest request = null;

	public SubmitLoveRequest$Builder(long userId, long picId, String type) {
		request = new SubmitLoveRequest();
		request.userId = userId;
		request.picId = picId;
		request.type = type;
	}

	public SubmitLoveRequest create() {
		return request;
	}
}
