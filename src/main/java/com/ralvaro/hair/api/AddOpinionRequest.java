package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.FormField;
import com.ralvaro.hair.annotation.RequestPath;
import com.ralvaro.hair.http.ApiRequest;

@RequestPath(path = "addOpinion.do")
public class AddOpinionRequest extends ApiRequest {

	/**
	 * Sent as form field ct. The empty default is always replaced by the Builder, even with null.
	 */
	@FormField(name = "ct") String ct = "";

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
