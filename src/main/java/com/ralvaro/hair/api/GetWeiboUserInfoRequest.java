/*
 * Builds a GET request to /users/show.json for a Weibo user's profile. Unlike the .do paths of the
 * other requests here, this path starts with a slash. Every field is marked OptionalParam. The
 * Builder fixes source and the access token up front, and setScreenName or setUid are then chained
 * to pick the user.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 微博api
 * 根据用户UID或昵称获取用户信息
 *
 */
@ApiPath(value = "/users/show.json")
@HttpMethod(value = "GET")
public class GetWeiboUserInfoRequest extends ApiRequest {

    @OptionalParam(value = "access_token")
    String access_token;
    
    @OptionalParam(value = "screen_name")
    String screen_name;
    
    //注意：参数screen_name和uid必须提交一个，如果都提交，只有uid生效。
    @OptionalParam(value = "uid")
    String uid;
    
    //必须提交，无论access_token是否有效。uc，qq和wb
    @OptionalParam(value = "source")
    String source;

    public static class Builder {
        private GetWeiboUserInfoRequest request = null;

        /**
         * Stores accessToken in the access_token field as given. A null token is kept as null
         * rather than rejected.
         */
        public Builder(String source, String accessToken) {
            request = new GetWeiboUserInfoRequest();
            request.source = source;
            request.access_token = accessToken;
        }

        public GetWeiboUserInfoRequest create() {
            return request;
        }
        
        public Builder setScreenName(String screenName){
            this.request.screen_name = screenName;
            return this;
        }
        
        /**
         * Both setters write their value without clearing the other, so a request can carry
         * screen_name and uid together.
         */
        public Builder setUid(String uid){
            this.request.uid = uid;
            return this;
        }
        
    }

}
