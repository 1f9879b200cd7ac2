/*
 * Carries no params: only the path and the login requirement go with it, and the reply parses into
 * GetUserChangeInfoResponse.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.api.GetUserChangeInfoResponse;

/**
 * Asks for the signed-in user's wallet change.
 */
@ApiPath(value = "getUserChangeInfo.do")
@LoginRequired(value = true)
public class GetUserChangeInfoRequest extends CallbackRequest<GetUserChangeInfoResponse> {

	/**
	 * Either callback may be null, as CallbackRequest allows.
	 */
	public GetUserChangeInfoRequest(ResponseCallback<GetUserChangeInfoResponse> callback, v errorListener) {
		super(callback, errorListener, GetUserChangeInfoResponse.class);
	}
}
