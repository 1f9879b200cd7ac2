/*
 * Builds a POST to getUserLoveList.do for one user's loved items, filtered by a type code. The
 * Builder can set only uID and type. pre therefore stays 2000 and mark stays 0, so each request
 * asks for a single large page from the start.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 *获取用户喜欢的评论和作品（A列表） 
 */
@ApiPath(value = "getUserLoveList.do")
@HttpMethod(value = "POST")
public class GetUserLoveListRequest extends ApiRequest {
    /**
     * These are the codes that setType is meant to receive. setType does not check its argument,
     * so any string is sent exactly as given.
     */
    public static final String TYPE_ALL = "ALL";
    public static final String TYPE_WORK = "W";
    public static final String TYPE_PICTURE = "P";
    public static final String TYPE_BLOG = "B";
    
    @RequestParam(value="uID")
    long uID = 0;
    
    @RequestParam(value="type")
    String type = TYPE_WORK;;
    
    @RequestParam(value = "pre")
    private int pre = 2000;
    
    @RequestParam(value = "mark")
    private long mark = 0;
    
    public static class Builder {
        private GetUserLoveListRequest request = null;
        
        public Builder(long uID){
            request = new GetUserLoveListRequest();
            request.uID = uID;
        }
        
        public GetUserLoveListRequest create(){
            return request;
        }
        
        public Builder setType(String type){
            request.type = type;
            return this;
        }
    }
}
