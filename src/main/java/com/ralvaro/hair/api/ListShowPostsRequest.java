/*
 * Builds a request for listTryOnPosts.do, annotated with LoginRequired false. page, pre and mark
 * start at zero and are set on one request object through chained Builder setters.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@LoginRequired(value = false)
@ApiPath(value = "listTryOnPosts.do")
public class ListShowPostsRequest extends ApiRequest {
	
	public static class Builder {
		
		private ListShowPostsRequest request = null;
		
		public Builder() {
			this.request = new ListShowPostsRequest();
		}
		
		public ListShowPostsRequest create() {
			return request;
		}
		
		public Builder setMark(long mark) {
			
			this.request.mark = mark;
			
			return this;
		}
		
		/**
		 * final only stops the parameter from being reassigned inside the method; otherwise this
		 * behaves like setMark.
		 */
		public Builder setPage(final int page) {
			this.request.page = page;
			
			return this;
		}
		
		public Builder setPre(final int pre) {
			this.request.pre = pre;
			
			return this;
		}
		
	}
	
	
	@OptionalParam(value = "page")
	int page = 0;
	
	@OptionalParam(value = "pre")
	int pre = 0;
	
	@OptionalParam(value = "mark")
	long mark = 0;
}
