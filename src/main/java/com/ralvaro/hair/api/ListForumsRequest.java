/*
 * Builds a request for listForums.do, marked deprecated, that carries one role code, either
 * ROLE_NORMAL_USER (0) or ROLE_HAIRLIST (1). Role stays 0 unless setRole is called.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="listForums.do")
@Deprecated
public class ListForumsRequest extends ApiRequest {
	public static final int ROLE_NORMAL_USER = 0;
	public static final int ROLE_HAIRLIST = 1;
	
	@RequestParam(name="role")
	int role = 0;
	
	/**
	 * Because this constructor is package-private, code outside this package can get an instance
	 * only through the Builder.
	 */
	ListForumsRequest () {
		
	}
	
	public static class Builder {
		private ListForumsRequest mRequest = new ListForumsRequest();
		
		public Builder setRole(int role) {
			mRequest.role = role;
			return this;
		}
		
		public ListForumsRequest create() {
			return mRequest;
		}
	}

}
