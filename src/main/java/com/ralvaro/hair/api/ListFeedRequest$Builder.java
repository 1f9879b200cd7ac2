/*
 * Fills a ListFeedRequest's pre and mark at construction, and create returns that same instance.
 */
package com.ralvaro.hair.api;

public class ListFeedRequest$Builder {
	private ListFeedRequest request;

	public ListFeedRequest$Builder(int pageSize, long mark){
		request = new ListFeedRequest();
		request.pre = pageSize;
		request.mark = mark;
	}
	
	public ListFeedRequest create(){
		return request;
	}
}
