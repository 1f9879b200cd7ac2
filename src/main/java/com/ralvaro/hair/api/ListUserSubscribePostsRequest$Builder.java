/*
 * Builds one ListUserSubscribePostsRequest with the given page size and mark; create returns that
 * same object each time it is called.
 */
package com.ralvaro.hair.api;

public class ListUserSubscribePostsRequest$Builder {

	private ListUserSubscribePostsRequest request = null;

	public ListUserSubscribePostsRequest$Builder(int pre, long mark) {
		request = new ListUserSubscribePostsRequest();
		request.mark = mark;
		request.pre = pre;
	}

	public ListUserSubscribePostsRequest create() {
		return request;
	}

}
