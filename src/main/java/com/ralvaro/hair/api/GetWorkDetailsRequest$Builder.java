/*
 * Creates a GetWorkDetailsRequest for one work id; create returns that same request each time.
 */
package com.ralvaro.hair.api;

public class GetWorkDetailsRequest$Builder {
	
	private GetWorkDetailsRequest request = null; 
	
	public GetWorkDetailsRequest$Builder(long workId) {
		request = new GetWorkDetailsRequest();
		request.workId = workId;
	}
	
	public GetWorkDetailsRequest create() {
		return request;
	}

}
