/*
 * Builds the checkVersion.do request, which is sent with GET per its HttpMethod annotation and
 * carries no parameters of its own. The Builder only creates the instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "/checkVersion.do")
@HttpMethod(method = "GET")
public class CheckVersionRequest extends ApiRequest {
	
	/*
	 * 使用get方法
	 */
	public static class Builder {
		private CheckVersionRequest request = null; 
		public Builder() {
			request = new CheckVersionRequest();
		}
		public CheckVersionRequest create() {
			return request;
		}
	}
}
