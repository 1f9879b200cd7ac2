/*
 * Describes a login-required call to getPMAndNotificationNum.do that carries no parameters. The
 * Builder creates the request up front, and create returns that same instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getPMAndNotificationNum.do")
@LoginRequired(value = true)
public class GetPmAndNotificationNumRequest extends ApiRequest {

	public static class Builder {
		private GetPmAndNotificationNumRequest request = null;

		public Builder() {
			request = new GetPmAndNotificationNumRequest();
		}

		public GetPmAndNotificationNumRequest create() {
			return request;
		}
	}
}
