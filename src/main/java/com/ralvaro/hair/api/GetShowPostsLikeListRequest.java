/*
 * Builds a request to getTryOnPostsLikeList.do that is marked LoginRequired and has no parameters
 * of its own. The Builder only creates the instance, and create returns it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 查询用户看过此作品后，是否喜欢过的列表
 *
 */
@ApiPath(value = "getTryOnPostsLikeList.do")
@LoginRequired(value = true)
public class GetShowPostsLikeListRequest extends ApiRequest {
    
    public static class Builder{
        private GetShowPostsLikeListRequest request = null;
        
        public Builder(){
            request = new GetShowPostsLikeListRequest();
        }
        
        public GetShowPostsLikeListRequest create(){
            return request;
        }
    }
}
