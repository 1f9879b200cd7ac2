/*
 * Builds a request to getUserPostsAndCommentsNum.do carrying one user's uID. The Builder fixes uID
 * at construction, and create returns the instance it made.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 查询我的帖子与回复数目
 *
 */
@ApiPath(value = "getUserPostsAndCommentsNum.do")
public class GetUserPostsAndCommentNumRequest extends ApiRequest {
    
    /**
     * The Builder always sets this, so 0 remains only on an instance made without it.
     */
    @RequestParam(value = "uID")
    long uID = 0;
    
    public static class Builder{
        private GetUserPostsAndCommentNumRequest request = null;
        public Builder(long uID){
            request = new GetUserPostsAndCommentNumRequest();
            request.uID = uID;
        }
        public GetUserPostsAndCommentNumRequest create(){
            return request;
        }
    }
}
