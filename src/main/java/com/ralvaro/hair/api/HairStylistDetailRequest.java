/*
 * Targets getHairStylistInfoByUid.do, the same path as GetHairStylistInfoByUidRequest, but sets no
 * HttpMethod; uID defaults to 0.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getHairStylistInfoByUid.do")
public class HairStylistDetailRequest extends ApiRequest {
	
	@RequestParam(value = "uID")
	long uID = 0;

}
