/*
 * Describes a salon search by keyword, built through a Builder that takes the keyword in its
 * constructor and lets pre and mark be set afterwards.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequiredParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "searchSalon.do")
@LoginRequired(value = false)
public class SearchSalonRequest extends ApiRequest {
	@RequiredParam(value = "keyword")
	String keyword;
	
	/**
	 * pre and mark have no initializers, so they stay 0 unless setPre or setMark is called.
	 */
	@RequiredParam(value = "pre")
	int pre;
	
	@RequiredParam(value = "mark")
	long mark;

	public static class Builder {
		private SearchSalonRequest request;
		public Builder(String keyword) {
			this.request = new SearchSalonRequest();
			request.keyword = keyword;
		}
		public SearchSalonRequest create() {
			return this.request;
		}
		
		public Builder setMark(long mark) {
			request.mark = mark;
			return this;
		}
		
		public Builder setPre(int pre) {
			request.pre = pre;
			return this;
		}
	}
}
