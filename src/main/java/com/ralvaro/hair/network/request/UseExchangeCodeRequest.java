package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.UseExchangeCodeResponse;

/**
 * Exchanges a code for the cash coupons it is worth.
 */
@ApiPath(value = "useExchangeCode.do")
@LoginRequired(value = true)
public class UseExchangeCodeRequest extends CallbackRequest<UseExchangeCodeResponse> {

	@RequestParam(value = "exchangeCode")
	String exchangeCode;

	public UseExchangeCodeRequest(ResponseCallback<UseExchangeCodeResponse> callback, v errorListener) {
		super(callback, errorListener, UseExchangeCodeResponse.class);
	}

	public UseExchangeCodeRequest setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
		return this;
	}
}
