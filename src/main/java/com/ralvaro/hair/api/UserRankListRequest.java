/*
 * Parameterless request for userRankList.do; its Builder only creates the instance, and create
 * returns that same object on every call.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("userRankList.do")
public class UserRankListRequest extends ApiRequest {

    public static class Builder {
    	
        private UserRankListRequest request = null;

        public Builder() {
        	request = new UserRankListRequest();
        }

        public UserRankListRequest create() {
            return request;
        }

    }
}
