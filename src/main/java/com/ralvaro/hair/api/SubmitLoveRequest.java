/*
 * Login-required POST request for the submitLove.do path. It sends the user id as uID, the target
 * id as targetId, and a type code.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "submitLove.do")
@HttpMethod(method = "POST")
@LoginRequired( required = true)
public class SubmitLoveRequest extends ApiRequest {

	@RequestParam(name = "uID")
	long userId = 0;

	@RequestParam(name = "targetId")
	long picId = 0;

	/**
	 * Defaults to "P", the same code newPicBuilder passes, while newWorkBuilder passes "W". Any
	 * other code has to go through the builder constructor directly.
	 */
	@RequestParam(name = "type")
	String type = "P";
	
	public static final String TYPE_POST = "T";
	
	public static final String TYPE_SPETOPIC = "ST";
	
	public static final String TYPE_FORUM = "F";
	
	public static SubmitLoveRequest$Builder newPicBuilder(long uid, long targetId) {
		return new SubmitLoveRequest$Builder(uid, targetId, "P");
	}
	
	public static SubmitLoveRequest$Builder newWorkBuilder(long uid, long targetId) {
		return new SubmitLoveRequest$Builder(uid, targetId, "W");
	}

}
