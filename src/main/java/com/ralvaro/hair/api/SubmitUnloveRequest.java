/*
 * Login-required POST request for submitUnlove.do. It has the same uID, targetId and type fields
 * as SubmitLoveRequest, plus a device string sent as UDID.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "submitUnlove.do")
@HttpMethod(method = "POST")
@LoginRequired( required = true)
public class SubmitUnloveRequest extends ApiRequest {
	
	@RequestParam(name = "uID")
	long userId = 0;

	@RequestParam(name = "targetId")
	long picId = 0;

	@RequestParam(name = "type")
	String type = "P";
	
	@RequestParam(name = "UDID")
	String imei = "";
	
	/**
	 * The two factories differ only in the type code: "P" here, and "W" in newWorkBuilder.
	 */
	public static SubmitUnloveRequest$Builder newPicBuilder(long uid, long targetId, String imei) {
		return new SubmitUnloveRequest$Builder(uid, targetId, "P", imei);
	}
	
	public static SubmitUnloveRequest$Builder newWorkBuilder(long uid, long targetId, String imei) {
		return new SubmitUnloveRequest$Builder(uid, targetId, "W", imei);
	}

}
