/*
 * Builds a SubmitUnloveRequest from a user id, a target id, a type code and a device string, which
 * the request sends under UDID.
 */
package com.ralvaro.hair.api;

public class SubmitUnloveRequest$Builder {

	private SubmitUnloveRequest request = null;

	public SubmitUnloveRequest$Builder(long userId, long picId, String type, String imei) {
		request = new SubmitUnloveRequest();
		request.userId = userId;
		request.picId = picId;
		request.type = type;
		request.imei = imei;
	}

	public SubmitUnloveRequest create() {
		return request;
	}
}
