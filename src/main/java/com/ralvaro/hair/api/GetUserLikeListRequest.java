package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

/**
 * Asks for the answers the signed-in user liked and the products they liked or used.
 */
@ApiPath(value = "getUserLikeList.do")
@LoginRequired(value = true)
public class GetUserLikeListRequest extends ApiRequest {

	public static class Builder {
		private GetUserLikeListRequest request = null;

		public Builder() {
			request = new GetUserLikeListRequest();
		}

		public GetUserLikeListRequest create() {
			return request;
		}
	}
}
