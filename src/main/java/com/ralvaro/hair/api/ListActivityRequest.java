/*
 * Builds a listActivity.do request that sends one type parameter and is marked
 * LoginRequired(false). The Builder always overwrites the field's default of 5 with its argument.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 获取当前的活动列表,请求
 */
@ApiPath(value = "listActivity.do")
@LoginRequired(value = false)
public class ListActivityRequest extends ApiRequest {

	@RequestParam(name = "type")
	int type = 5;

	public static class Builder {
		private ListActivityRequest request = null;

		public Builder(int type) {
			request = new ListActivityRequest();
			request.type = type;
		}

		public ListActivityRequest create() {
			return request;
		}
	}

}
