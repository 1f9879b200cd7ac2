/*
 * Builds a request for listMyPosts.do for one user and forum, in one of two paging modes. The
 * first Builder constructor sets page and pre and zeroes mark; the second sets mark and zeroes
 * page and pre. Either way, the field defaults of page 1 and pre 20 are overwritten.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listMyPosts.do")
public class ListSelfPostsRequest extends ApiRequest {
	
	public static class Builder {
		
		ListSelfPostsRequest request = null;
		
		public Builder(long uID, long fID, int page, int pre){
			this.request = new ListSelfPostsRequest();
			this.request.uID = uID;
			this.request.fid = fID;
			this.request.page = page;
			this.request.pre = pre;
			this.request.mark = 0;
		}
		
		/**
		 * Mark-based mode: for example, Builder(7, 3, 50) yields page 0, pre 0 and mark 50.
		 */
		public Builder(long uID, long fID, long mark){
			this.request = new ListSelfPostsRequest();
			this.request.uID = uID;
			this.request.fid = fID;
			this.request.mark = mark;
			this.request.page = 0;
			this.request.pre = 0;
		}
		
		public ListSelfPostsRequest create() {
			return request;
		}
	}
	
	@RequestParam(value = "uID")
	long uID = 0;
	
	@RequestParam(value = "fid")
	long fid = 0;
	
	/**
	 * These annotations use name and defaultValue attributes instead of the value attribute used
	 * elsewhere.
	 */
	@OptionalParam(name = "page", defaultValue = "0")
	int page = 1;
	
	@OptionalParam(name = "pre", defaultValue = "0")
	int pre = 20;
	
	@OptionalParam(name = "mark", defaultValue = "0")
	long mark = 0;
}
