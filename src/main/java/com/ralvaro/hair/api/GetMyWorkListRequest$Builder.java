/*
 * Builds a GetMyWorkListRequest from a uid, with chainable setters for mark, page and pre that
 * each return this; values that are never set keep the request's defaults.
 */
package com.ralvaro.hair.api;

public class GetMyWorkListRequest$Builder {
	
	private GetMyWorkListRequest request = null;
	
	public GetMyWorkListRequest$Builder(long uId) {
		request = new GetMyWorkListRequest();
		request.uId = uId;
	}
	
	/**
	 * The builder keeps no copy, so setter calls made after create still change the object already
	 * handed out.
	 */
	public GetMyWorkListRequest create() {
		return request;
	}
	
	public GetMyWorkListRequest$Builder setMark(long mark) {
		request.mark = mark;
		return this;
	}
	
	public GetMyWorkListRequest$Builder setPage(int page) {
		request.page = page;
		return this;
	}
	
	public GetMyWorkListRequest$Builder setPre(int pre) {
		request.pre = pre;
		return this;
	}
	
}
