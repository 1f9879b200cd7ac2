package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

/**
 * No request method is declared here, unlike GetWorkDetailsRequest. The builder sets all three
 * fields.
 */
@RequestPath(value = "getHairStylistWorksComment.do")
public class GetHairStylistWorksCommentRequest extends BaseRequest {
    
    @FieldName(value = "workId")
    long workId;
    
    @FieldName(value = "pre")
    int pre;
    
    @FieldName(value = "mark")
    long mark;

}
