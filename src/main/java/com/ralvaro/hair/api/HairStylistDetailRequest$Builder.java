/*
 * Creates a HairStylistDetailRequest for one uid; create returns that same request on every call.
 */
package com.ralvaro.hair.api;

public class HairStylistDetailRequest$Builder {
	
	private HairStylistDetailRequest request = null;
	
	public HairStylistDetailRequest$Builder(long uID) {
		request = new HairStylistDetailRequest();
		request.uID = uID;
	}
	
	public HairStylistDetailRequest create() {
		return request;
	}

}
