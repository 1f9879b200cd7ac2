/*
 * Describes a call to getHairStylistWorksComment.do that fetches one work's comments, paged by pre
 * and mark; unlike its GET siblings, it sets no HttpMethod.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getHairStylistWorksComment.do")
public class GetHairStylistWorksCommentRequest extends ApiRequest {
    
    @RequestParam(value = "workId")
    long workId;
    
    @RequestParam(value = "pre")
    int pre;
    
    @RequestParam(value = "mark")
    long mark;

}
