/*
 * Builds a request for listMySession.do, annotated as needing login, whose page, pre and mark
 * fields start at zero. They are set only through the nested Builder, whose setters write into one
 * request object and return the builder for chaining.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listMySession.do")
@LoginRequired(value = true)
public class ListMySessionRequest extends ApiRequest {

	public static class Builder {
			
		private ListMySessionRequest request = null;
		
		public Builder() {
			
			this.request = new ListMySessionRequest();
		}
		
		/**
		 * Returns the same instance on every call, so a setter called after create still changes a
		 * request already handed out.
		 */
		public ListMySessionRequest create() {
			return request;
		}
		
		public Builder setMark(long mark) {
			
			this.request.mark = mark;
			
			return this;
		}
		
		public Builder setPage(int page) {
			
			this.request.page = page;
			
			return this;
		}
		
		public Builder setPre(int pre) {
			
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
