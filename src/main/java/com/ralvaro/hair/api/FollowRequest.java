/*
 * Describes a follow call to follow.do that is marked as needing login, and carries the target
 * user id.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "follow.do")
@LoginRequired(value = true)
public class FollowRequest extends ApiRequest{
	
	/**
	 * Sent as the toUID parameter; it stays 0 unless the Builder sets it.
	 */
	@RequestParam(value = "toUID")
	long toUID = 0;

	public static class Builder {

		private FollowRequest request = null;

		public Builder(long toUID) {
			request = new FollowRequest();
			request.toUID = toUID;
		}

		public FollowRequest create() {
			return this.request;
		}
	}
}
