package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestMethod;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * Declared GET with a single uID field; HairStylistDetailRequest uses the same path.
 */
@RequestPath(value = "getHairStylistInfoByUid.do")
@RequestMethod(value = "GET")
public class GetHairStylistInfoByUidRequest extends BaseRequest {
    
    @FieldName(value = "uID")
    long uID;
}
