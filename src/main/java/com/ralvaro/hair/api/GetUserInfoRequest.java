package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Asks for the full info of the signed-in user, known to the server by the session key.
 */
@ApiPath(value = "getUserInfo.do")
@LoginRequired(value = true)
public class GetUserInfoRequest extends ApiRequest {

	public static class Builder {
		private GetUserInfoRequest request = null;

		public Builder() {
			request = new GetUserInfoRequest();
		}

		public GetUserInfoRequest create() {
			return request;
		}
	}
}
