package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestMethod;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * A GET request keyed by workId; the builder replaces the 0 default.
 */
@RequestPath(value = "getWorkDetails.do")
@RequestMethod(value = "GET")
public class GetWorkDetailsRequest extends BaseRequest {
	
	@FieldName(value = "workId")
	long workId = 0;

}
