/*
 * Request for modifyHairStylist.do with biography, phone and price tagged @RequestParam; the
 * strings default to empty and the price to 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "modifyHairStylist.do")
public class ModifyHairStylistRequest extends ApiRequest {
	@RequestParam(value = "biography")
	String biography = "";
	@RequestParam(value = "phone")
	String phone = "";
	@RequestParam(value = "price")
	int price = 0;
}
