/*
 * Builds a login-required request to getUserLovePostList.do. uID, pre and mark are all passed
 * together to the Builder's constructor.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getUserLovePostList.do")
@LoginRequired(value = true)
public class GetUserLovePostListRequest extends ApiRequest {
    @RequestParam(value = "uID")
    long uID;

    @RequestParam(value = "pre")
    int pre;
    @RequestParam(value = "mark")
    long mark;

    public static class Builder {
        /**
         * Created together with the Builder, so create returns this same object on every call.
         */
        private GetUserLovePostListRequest request = new GetUserLovePostListRequest();

        public Builder(long uID, int pre, long mark) {
            request.uID = uID;
            request.pre = pre;
            request.mark = mark;
        }

        public GetUserLovePostListRequest create() {
            return request;
        }
    }
}
