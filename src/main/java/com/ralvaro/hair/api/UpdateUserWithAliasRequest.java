/*
 * Declares a parameterless API request whose path and login requirement sit in its class
 * annotations; the Builder just creates an instance and hands it back from create().
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

@LoginRequired(required=true)
@ApiPath(path = "updateUserWithAlias.do")
public class UpdateUserWithAliasRequest extends ApiRequest{

	public UpdateUserWithAliasRequest(){
		
	}
	
	public static class Builder {
		private UpdateUserWithAliasRequest request = null;
		
		public Builder() {
			request = new UpdateUserWithAliasRequest();
		}
		
		public UpdateUserWithAliasRequest create() {
			return request;
		}
		
	}
			
}
