/*
 * Describes a call to getMyBlogList.do keyed by uid and paged only by pre and mark, with no page
 * parameter, unlike GetMyWorkListRequest.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getMyBlogList.do")
public class GetMyBlogListRequest extends ApiRequest {
    
    @RequestParam(value = "uID" )
    long uID;
    
    @RequestParam(value = "pre")
    int pre = 20;

    @RequestParam(value = "mark")
    long mark;

}
