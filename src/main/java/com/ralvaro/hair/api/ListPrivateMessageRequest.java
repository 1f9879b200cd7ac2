/*
 * Builds a request for listPrivateMessage.do, annotated as needing login and keyed by the user id
 * passed to the Builder constructor. page, pre and mark stay zero until their chained setters
 * change them.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listPrivateMessage.do")
@LoginRequired(value = true)
public class ListPrivateMessageRequest extends ApiRequest {

	public static class Builder {
		private ListPrivateMessageRequest request = null;
		
		public Builder(long toUID) {
			this.request = new ListPrivateMessageRequest();
			this.request.toUID = toUID;
		}
		
		public ListPrivateMessageRequest create() {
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
	
	/**
	 * This is the only field annotated as a required parameter; the Builder always sets it, but it
	 * keeps its default of 0 if the class is created another way.
	 */
	@RequestParam(value = "toUID")
	long toUID = 0;
	
	@OptionalParam(value = "page")
	int page = 0;
	
	@OptionalParam(value = "pre")
	int pre = 0;
	
	@OptionalParam(value = "mark")
	long mark = 0;
	
}
