/*
 * Carries no params: only the path and the login requirement go with it, and the reply parses into
 * GetGoodsNumInCartResponse.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.api.GetGoodsNumInCartResponse;

/**
 * Asks how many goods are in the signed-in user's shopping cart.
 */
@ApiPath(value = "getGoodsNumInCart.do")
@LoginRequired(value = true)
public class GetGoodsNumInCartRequest extends CallbackRequest<GetGoodsNumInCartResponse> {

	/**
	 * Either callback may be null, as CallbackRequest allows.
	 */
	public GetGoodsNumInCartRequest(ResponseCallback<GetGoodsNumInCartResponse> callback, v errorListener) {
		super(callback, errorListener, GetGoodsNumInCartResponse.class);
	}
}
