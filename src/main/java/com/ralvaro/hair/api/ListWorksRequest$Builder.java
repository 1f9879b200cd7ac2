/*
 * Fluent builder for ListWorksRequest: the constructor creates one request, and each setter writes
 * one field on it and returns the builder for chaining.
 */
package com.ralvaro.hair.api;

public class ListWorksRequest$Builder {

	private ListWorksRequest request = null;

	public ListWorksRequest$Builder() {
		request = new ListWorksRequest();
		// haveActivitys is set to 1 here, and no setter in this builder changes it.
		request.haveActivitys = 1;
	}

	/**
	 * Returns the live instance, so setter calls made after create still change the request
	 * already returned.
	 */
	public ListWorksRequest create() {
		return request;
	}
	public ListWorksRequest$Builder setBusinessDistrictId(long businessDistrictId) {
		request.businessDistrictId = businessDistrictId;
		return this;
	}
	public ListWorksRequest$Builder setColor(String color) {
		request.color = color;
		return this;
	}
	public ListWorksRequest$Builder setLength(String length) {
		request.length = length;
		return this;
	}
	public ListWorksRequest$Builder setMark(long mark) {
		request.mark = mark;
		return this;
	}
	public ListWorksRequest$Builder setPage(int page) {
		request.page = page;
		return this;
	}
	public ListWorksRequest$Builder setPre(int pre) {
		request.pre = pre;
		return this;
	}
	public ListWorksRequest$Builder setRegionId(long regionId) {
		request.regionId = regionId;
		return this;
	}
}
