/*
 * Builds a request for listRecPosts.do from a forum id and a page, both passed to the Builder
 * constructor.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listRecPosts.do")
public class ListRecPostsRequest extends ApiRequest {
	
	public static class Builder {
		private ListRecPostsRequest request = null;
		
		public Builder(long fid, int page) {
			this.request = new ListRecPostsRequest();
			this.request.forumId = fid;
			this.request.page = page;;
		}
		
		public ListRecPostsRequest create() {
			return request;
		}
	}
	
	/**
	 * The field is named forumId, but its parameter annotation uses fid, matching the Builder's
	 * argument name.
	 */
	@RequestParam(value = "fid")
	long forumId = 0;
	
	@RequestParam(value = "page")
	int page = 0;
}
