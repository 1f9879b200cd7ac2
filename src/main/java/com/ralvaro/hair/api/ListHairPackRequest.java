/*
 * Builds a GET request to listHairPack.do with page, pre and mark parameters. The constructor sets
 * the defaults: page 1, 20 per page, mark 0. The request's own setters or the fluent Builder can
 * replace them. The Builder changes a single request instance, so create() returns that object.
 * Builder calls made after create() still change the request already handed out.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listHairPack.do")
@HttpMethod(value = "GET")
public class ListHairPackRequest extends ApiRequest {

	/**
	 * The fields are boxed types, but the constructor gives each a value and every setter takes a
	 * primitive. So in this code the getters never unbox a null.
	 */
	@RequestParam(name = "page")
	Integer page;
	@RequestParam(name = "pre")
	Integer pre;
	@RequestParam(name = "mark")
	Long mark;

	public ListHairPackRequest() {
		super();
		page = 1;
		pre = 20;
		mark = 0L;
	}

	public long getMark() {
		return mark;
	}

	public int getPage() {
		return page;
	}

	public int getPre() {
		return pre;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPre(int pre) {
		this.pre = pre;
	}

	public static class Builder {
		/**
		 * One request per Builder. Calling create() again returns the same object, not a copy.
		 */
		private ListHairPackRequest request = new ListHairPackRequest();

		public ListHairPackRequest create() {
			return request;
		}

		/**
		 * Returns this so calls can be chained, e.g. new Builder().setPage(2).setPre(10).create().
		 */
		public ListHairPackRequest.Builder setMark(long mark) {
			request.mark = mark;
			return this;
		}

		public ListHairPackRequest.Builder setPage(int page) {
			request.page = page;
			return this;
		}

		public ListHairPackRequest.Builder setPre(int pre) {
			request.pre = pre;
			return this;
		}
	}
}
