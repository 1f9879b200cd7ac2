package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FieldName;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.BaseRequest;

@RequestPath(value = "getMyBlogList.do")
public class GetMyBlogListRequest extends BaseRequest {
    
    @FieldName(value = "uID" )
    long uID;
    
    /**
     * The 20 default lasts only until the builder runs, because the builder always assigns pre.
     */
    @FieldName(value = "pre")
    int pre = 20;

    @FieldName(value = "mark")
    long mark;

}
