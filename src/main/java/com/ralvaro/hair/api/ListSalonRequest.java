/*
 * Describes a salon list query, which callers assemble through the nested Builder. The Builder
 * creates one request and sets its fields in place. Each field keeps its default (20 per page,
 * mark 0, recommend order, district and region ids 0) unless a builder setter overrides it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listSalon.do")
@LoginRequired(value = false)
public class ListSalonRequest extends ApiRequest {
	/**
	 * These are the allowed values for orderType; the default of 0 equals ORDER_TYPE_RECOMMEND.
	 */
	public static final int ORDER_TYPE_RECOMMEND = 0;
	public static final int ORDER_TYPE_DISTANCE = 1;
	public static final int ORDER_TYPE_DISTRICT = 2;

	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam (value = "mark")
	long mark = 0;
	
	@RequestParam (value = "orderType")
	int orderType = 0;
		
	/**
	 * Coordinates are kept as strings and stay null unless the builder sets them.
	 */
	@RequestParam (value = "latitude")
	String latitude;
	
	@RequestParam (value = "longitude")
	String longitude;
	
	@RequestParam (value = "businessDistrictId")
	long businessDistrictId = 0;
	
	@RequestParam (value = "regionId")
	long regionId = 0;

	/**
	 * Every setter writes straight into the single request made in the constructor and returns the
	 * same builder, so calls chain. create() returns that same object each time, so setters called
	 * after create() still change a request that has already been handed out.
	 */
	public static class Builder {
		private ListSalonRequest listSalonRequest;
		
		public Builder() {
			this.listSalonRequest = new ListSalonRequest();
		}
		
		public ListSalonRequest create(){
			return listSalonRequest;
		}
		
		public Builder setBusinessDistrictId(long businessDistrictId) {
			this.listSalonRequest.businessDistrictId = businessDistrictId;
			
			return this;
		}
		
		public Builder setLatitude(String latitude) {
			this.listSalonRequest.latitude = latitude;
			
			return this;
		}
		
		public Builder setLongitude(String longitude) {
			this.listSalonRequest.longitude = longitude;
			
			return this;
		}

		public Builder setMark(long mark) {
			listSalonRequest.mark = mark;
			
			return this;
		}

		public Builder setOrderType(int orderType) {
			listSalonRequest.orderType = orderType;
			
			return this;
		}

		public Builder setPre(int pre) {
			listSalonRequest.pre = pre;
			
			return this;
		}

		public Builder setRegionId(long regionId) {
			listSalonRequest.regionId = regionId;
			
			return this;
		}

	}
}
