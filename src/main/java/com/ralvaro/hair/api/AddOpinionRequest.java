/*
 * Builds the addOpinion.do request, which carries one parameter named "ct". The Builder stores the
 * given value and create returns that same instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(path = "addOpinion.do")
public class AddOpinionRequest extends ApiRequest {

	@RequestParam(name = "ct") String ct = "";

	public static class Builder {
		private AddOpinionRequest request = null; 
		
		public Builder(String ct) {
			request = new AddOpinionRequest();
			request.ct = ct;
		}
		
		public AddOpinionRequest create() {
			return request;
		}
		
	}
}
