/*
 * Builds a GetBlogLoveListRequest from a uID and a mark value; create returns that request.
 */
package com.ralvaro.hair.api;

public class GetBlogLoveListRequest$Builder {

	private GetBlogLoveListRequest request = new GetBlogLoveListRequest();
	
	public GetBlogLoveListRequest$Builder(long uID, long mark) {
		request.uID = uID;
		request.mark = mark;
	}
	
	public GetBlogLoveListRequest create() {
		return request;
	}
}
