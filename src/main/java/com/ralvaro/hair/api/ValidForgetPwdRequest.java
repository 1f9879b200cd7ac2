/*
 * POST request to validForgetPassword.do that carries a mobile number and a token, both passed
 * through the Builder constructor as given, with no check on null or format.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("validForgetPassword.do")
@HttpMethod("POST")
public class ValidForgetPwdRequest extends ApiRequest {

    @RequestParam("mobile")
    String mobile;

    @RequestParam("token")
    String token;

    /**
     * create hands back the one request built in the constructor, so repeated calls return the
     * same object.
     */
    public static class Builder {

        private ValidForgetPwdRequest request = null;

        public Builder(String mobile, String token) {
            request = new ValidForgetPwdRequest();
            request.mobile = mobile;
            request.token = token;
        }

        public ValidForgetPwdRequest create() {
            return request;
        }
    }

}
