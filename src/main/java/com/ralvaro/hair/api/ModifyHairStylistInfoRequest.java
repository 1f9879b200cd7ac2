/*
 * Request for modifyHairStylistInfo.do, annotated @LoginRequired(true), whose six optional
 * parameters are all strings that default to empty, regionId included.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("modifyHairStylistInfo.do")
@LoginRequired(true)
public class ModifyHairStylistInfoRequest extends ApiRequest {
	/**
	 * A field not set through the builder keeps its empty-string value.
	 */
	@OptionalParam(value="nick")
	String nick = "";
	@OptionalParam(value="biography")
	String biography = "";
	@OptionalParam(value="price")
	String price = "";
	@OptionalParam(value="salonName")
	String salonName = "";
	@OptionalParam(value="address")
	String address = "";
	@OptionalParam(value="regionId")
	String regionId = "";
}
