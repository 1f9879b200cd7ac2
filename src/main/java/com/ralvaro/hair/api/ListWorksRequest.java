/*
 * Request for listWorks.do where every field is an optional parameter; defaults are page 1, pre
 * 30, mark 0, empty length and color, both ids 0 and haveActivitys 1.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("listWorks.do")
public class ListWorksRequest extends ApiRequest {
	@OptionalParam(value = "page")
	int page = 1;
	@OptionalParam(value = "pre")
	int pre = 30;
	@OptionalParam(value = "mark")
	long mark = 0;
	@OptionalParam(value = "length")
	String length = "";
	@OptionalParam(value = "color")
	String color = "";
	@OptionalParam(value = "businessDistrictId")
	long businessDistrictId = 0;
	@OptionalParam(value = "regionId")
	long regionId = 0;
	@OptionalParam(value = "haveActivitys")
	int haveActivitys = 1;
}
