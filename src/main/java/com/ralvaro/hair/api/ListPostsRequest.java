/*
 * Builds a GET request for listPosts.do that lists the posts of one topic. The topic id is fixed
 * by the Builder constructor, and chained setters change page, rows per page, mark and order on
 * that same request before create returns it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@HttpMethod(value = "GET")
@ApiPath(value = "listPosts.do")
public class ListPostsRequest extends ApiRequest {
	
	public static class Builder {
		
		private ListPostsRequest request = null;
		
		/**
		 * fid is the only constructor argument; the other fields keep their defaults (page 1, pre
		 * 20, mark 0, order 0) unless a setter is called.
		 */
		public Builder(long fid) {
			this.request = new ListPostsRequest();
			this.request.fid = fid;
		}
		
		public ListPostsRequest create() {
			return request;
		}
		
		public Builder setMark(long mark) {
			this.request.mark = mark;
			return this;
		}
		
		/**
		 * The argument is named orderType, but it lands in the field whose parameter annotation is
		 * named order.
		 */
		public Builder setOrderType(int orderType) {
			this.request.order = orderType;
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
	
	@RequestParam(value = "fid")
	long fid = 0; // 帖子所属专题
	
	@OptionalParam(value = "page")
	int page = 1; // 当前显示第几页，从1开始
	
	@RequestParam(value = "pre")
	int pre = 20; // 当前页需要显示的行数
	
	@RequestParam(value = "mark")
	long mark = 0; // 双向分页标记
	
	@OptionalParam(value = "order")
	int order = 0; // 排序方式
	
}
