package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.SendAuthTokenResponse;

/**
 * Asks the server to send a verification code to the phone; the same endpoint as
 * SendAuthTokenRequest.
 */
@ApiPath(value = "sendAuthToken.do")
public class GetTokenRequest extends CallbackRequest<SendAuthTokenResponse> {

	@RequestParam(value = "mobile")
	String mobile;

	public GetTokenRequest(ResponseCallback<SendAuthTokenResponse> callback, v errorListener) {
		super(callback, errorListener, SendAuthTokenResponse.class);
	}

	public GetTokenRequest setPhone(String mobile) {
		this.mobile = mobile;
		return this;
	}
}
