/*
 * Carries no params: only the path and the login requirement go with it, and the reply parses into
 * GetShoppingCartResponse.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.api.GetShoppingCartResponse;

/**
 * Asks for the signed-in user's shopping cart.
 */
@ApiPath(value = "getShoppingCart.do")
@LoginRequired(value = true)
public class GetShoppingCartRequest extends CallbackRequest<GetShoppingCartResponse> {

	/**
	 * Either callback may be null, as CallbackRequest allows.
	 */
	public GetShoppingCartRequest(ResponseCallback<GetShoppingCartResponse> callback, v errorListener) {
		super(callback, errorListener, GetShoppingCartResponse.class);
	}
}
