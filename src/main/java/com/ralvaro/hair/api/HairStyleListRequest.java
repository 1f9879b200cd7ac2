/*
 * Describes a GET call to hairstyleList.do that sends no parameters. The Builder only creates an
 * empty instance and returns it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "hairstyleList.do")
@HttpMethod(value = "GET")
public class HairStyleListRequest extends ApiRequest {

	public static class Builder {
		private HairStyleListRequest request = null;

		public Builder() {
			request = new HairStyleListRequest();
		}

		public HairStyleListRequest create() {
			return request;
		}
	}
}
