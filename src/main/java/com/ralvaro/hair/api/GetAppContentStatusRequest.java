/*
 * Builds a request for getAppContentStatus.do that carries no parameters. The Builder creates the
 * instance up front, and create returns that same object.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getAppContentStatus.do")
public class GetAppContentStatusRequest extends ApiRequest {

	public static class Builder {
		GetAppContentStatusRequest mRequest = null;
		public Builder() {
			mRequest = new GetAppContentStatusRequest();
		}

		public GetAppContentStatusRequest create() {
			return mRequest;
		}

	}

}
