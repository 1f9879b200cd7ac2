/*
 * Describes a GET call to getHairStylistInfoByUid.do that carries one uid, which only its Builder
 * in this package sets.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getHairStylistInfoByUid.do")
@HttpMethod(value = "GET")
public class GetHairStylistInfoByUidRequest extends ApiRequest {
    
    @RequestParam(value = "uID")
    long uID;
}
