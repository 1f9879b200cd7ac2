/*
 * Describes a stylist search by keyword, built through a nested Builder that takes the keyword up
 * front because nothing else sets it. The builder also lets page, pre and mark be overridden.
 * Unset paging values keep their defaults of page 1, pre 10 and mark 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.annotation.RequiredParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "searchHairStylist.do")
@HttpMethod(value = "POST")
@LoginRequired(value = false)
public class SearchHairStylistRequest extends ApiRequest {
	@RequiredParam(value = "keyword")
	String keyword;// 关键词

	@RequestParam(value = "page")
	int page = 1;// 第几页
	
	@RequestParam(value = "pre")
	int pre = 10; // 返回的总结果数

	@RequestParam(value = "mark")
	long mark = 0; // 加载更多时，分页的标志位置

	public static class Builder {
		private SearchHairStylistRequest request;
		/**
		 * The keyword may be null or empty here; the builder does not check it.
		 */
		public Builder(String keyword) {
			this.request = new SearchHairStylistRequest();
			this.request.keyword = keyword;
		}
		/**
		 * Returns the same request on every call, so later setter calls still change it.
		 */
		public SearchHairStylistRequest create(){
			return request;
		}
		
		public Builder setMark(long mark) {
			request.mark = mark;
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
}
