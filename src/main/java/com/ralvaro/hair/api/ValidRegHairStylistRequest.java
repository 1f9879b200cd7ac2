/*
 * POST request to validRegHairStylist.do that sends mobile and token parameters; the Builder sets
 * both fields directly on a new request without checking them.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("validRegHairStylist.do")
@HttpMethod("POST")
public class ValidRegHairStylistRequest extends ApiRequest {

    @RequestParam("mobile")
    String mobile;

    @RequestParam("token")
    String token;

    /**
     * Each Builder owns one request; create returns it unchanged, and returns the same instance if
     * called again.
     */
    public static class Builder {

        private ValidRegHairStylistRequest request = null;

        public Builder(String mobile, String token) {
            request = new ValidRegHairStylistRequest();
            request.mobile = mobile;
            request.token = token;
        }

        public ValidRegHairStylistRequest create() {
            return request;
        }
    }

}
