package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.CommonResponse;

/**
 * Replaces the signed-in user's shopping cart with cartJson, a JSON array of {goodsId, num}.
 */
@ApiPath(value = "updateShoppingCart.do")
@LoginRequired(value = true)
public class UpdateShoppingCartRequest extends CallbackRequest<CommonResponse> {

	@RequestParam(value = "cartJson")
	String cartJson;

	public UpdateShoppingCartRequest(ResponseCallback<CommonResponse> callback, v errorListener) {
		super(callback, errorListener, CommonResponse.class);
	}

	public UpdateShoppingCartRequest setCartJson(String cartJson) {
		this.cartJson = cartJson;
		return this;
	}
}
