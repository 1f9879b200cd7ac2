/*
 * Describes a call to getBusinessDistrict.do that is marked as not needing login and carries no
 * parameters. The Builder just wraps a new instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getBusinessDistrict.do")
@LoginRequired(value = false)
public class GetBusinessDistrictRequest extends ApiRequest {

	public static class Builder {
		private GetBusinessDistrictRequest request = null;

		public Builder() {
			request = new GetBusinessDistrictRequest();
		}

		public GetBusinessDistrictRequest create() {
			return request;
		}
	}
}
