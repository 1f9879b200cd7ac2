/*
 * Builds a POST request for listHairStylist.do with optional location, paging, order, region,
 * business district and activity parameters. Every parameter is an OptionalParam with a start
 * value, so a bare Builder().create() already carries page 1, pre 20, mark 0 and
 * ORDER_TYPE_RECOMMEND. Each setter writes into the single request the Builder holds and returns
 * the Builder, so calls can be chained.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="listHairStylist.do")
@HttpMethod(value="POST")
public class ListHairStylistRequest extends ApiRequest {

	/**
	 * The defined order codes are 0, 1, 2 and 4, with no 3. setOrderType stores any int without
	 * checking it.
	 */
	public final static int ORDER_TYPE_RECOMMEND = 0;
	public final static int ORDER_TYPE_DISTANCE = 1;
	public final static int ORDER_TYPE_DISTRICT = 2;
	public final static int ORDER_TYPE_STYLISTS = 4;

	public static class Builder {

		/**
		 * One request is created per Builder, so calling create twice returns the same object, and
		 * setters called afterwards still change it.
		 */
		private ListHairStylistRequest getPostDetailRequest = new ListHairStylistRequest();

		public ListHairStylistRequest create() {
			return this.getPostDetailRequest;
		}

		public Builder setActivityId(long actId) {
			this.getPostDetailRequest.activityId = actId;
			return this;
		}

		public Builder setBusinessDistrictId(long businessDistrictId) {
			this.getPostDetailRequest.businessDistrictId = businessDistrictId;
			return this;
		}

		/**
		 * Latitude and longitude are kept as strings and stored unchanged; if never set, they stay
		 * null.
		 */
		public Builder setLatitude(String latitude) {
			this.getPostDetailRequest.latitude = latitude;
			return this;
		}

		public Builder setLongitude(String longitude) {
			this.getPostDetailRequest.longitude = longitude;
			return this;
		}

		public Builder setMark(long mark) {
			this.getPostDetailRequest.mark = mark;
			return this;
		}

		public Builder setOrderType(int orderType) {
			this.getPostDetailRequest.orderType = orderType;
			return this;
		}

		public Builder setPage(int page) {
			this.getPostDetailRequest.page = page;
			return this;
		}

		public Builder setPre(int pre) {
			this.getPostDetailRequest.pre = pre;
			return this;
		}

		public Builder setRegionId(long regionId) {
			this.getPostDetailRequest.regionId = regionId;
			return this;
		}
	}

	@OptionalParam(name = "latitude")
	String latitude;
	@OptionalParam(name = "longitude")
	String longitude;

	@OptionalParam(name = "page")
	int page = 1;

	@OptionalParam(name = "pre")
	int pre = 20;

	@OptionalParam(name = "mark")
	long mark = 0;

	@OptionalParam(name = "orderType")
	int orderType = ORDER_TYPE_RECOMMEND;

	@OptionalParam(name = "businessDistrictId")
	long businessDistrictId = 0;

	@OptionalParam(name = "regionId")
	long regionId = 0;

	/**
	 * activityId is an OptionalParam with defaultValue "0", like the fields above. The
	 * field itself also starts at 0.
	 */
	@OptionalParam(name = "activityId", defaultValue = "0")
	long activityId = 0;
}
