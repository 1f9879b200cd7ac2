/*
 * Declares a request with no parameters for listCircles.do, marked Cacheable. Its Builder only
 * creates the instance, and create returns that same object on every call.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.Cacheable;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="listCircles.do")
@Cacheable
public class ListCirclesRequest extends ApiRequest {
	public static class Builder {
		ListCirclesRequest mRequest = null;
		
		public Builder() {
			mRequest = new ListCirclesRequest();
		}
		
		public ListCirclesRequest create() {
			return this.mRequest;
		}
	}
}
