/*
 * Builds a DeleteWorkRequest for one work id; create returns the request made by the constructor.
 */
package com.ralvaro.hair.api;

public class DeleteWorkRequest$Builder {

	DeleteWorkRequest request = null;
	public DeleteWorkRequest$Builder(long workId) {
		request = new DeleteWorkRequest();
		request.workId = workId;
	}

	public DeleteWorkRequest create() {
		return request;
	}
}
