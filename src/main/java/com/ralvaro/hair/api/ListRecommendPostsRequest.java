/*
 * Builds a request with no fields whose path annotation is listRecommendCircles.do, so the Builder
 * only creates and returns it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listRecommendCircles.do")
public class ListRecommendPostsRequest extends ApiRequest {

	public static class Builder {
		
		private ListRecommendPostsRequest request = null;
		
		public Builder() {
			this.request = new ListRecommendPostsRequest();
		}
		
		public ListRecommendPostsRequest create() {
			return request;
		}
		
	}
	
}
