package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Same path as GetHairStylistInfoByUidRequest, but no request method is declared.
 */
@RequestPath(value = "getHairStylistInfoByUid.do")
public class HairStylistDetailRequest extends BaseRequest {
	
	@FieldName(value = "uID")
	long uID = 0;

}
