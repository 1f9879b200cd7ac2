package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.AuthRequired;
import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

/**
 * 获取当前的活动列表,请求
 */
@RequestPath(value = "listActivity.do")
@AuthRequired(value = false)
public class ListActivityRequest extends ApiRequest {

	/**
	 * The default 5 applies only when the Builder is bypassed. The Builder always overwrites it.
	 */
	@FormField(name = "type")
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
