/*
 * Request for the unFollow.do path, marked as needing a login, that carries one toUID parameter
 * set through its Builder.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("unFollow.do")
@LoginRequired(true)
public class UnFollowRequest extends ApiRequest {

    @RequestParam("toUID")
    long toUID = 0L;

    /**
     * create returns the same instance on every call, so later calls share one request.
     */
    public static class Builder {

        private UnFollowRequest request = null;

        public Builder(long toUID) {
            request = new UnFollowRequest();
            request.toUID = toUID;
        }

        public UnFollowRequest create() {
            return request;
        }
    }
}
