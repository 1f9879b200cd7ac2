package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.api.GetFeatureProductListResponse;

/**
 * Asks for the products on promotion, to recommend beside the shopping cart.
 */
@ApiPath(value = "listPromotion.do")
public class PromotionRequest extends CallbackRequest<GetFeatureProductListResponse> {

	public PromotionRequest(ResponseCallback<GetFeatureProductListResponse> callback, v errorListener) {
		super(callback, errorListener, GetFeatureProductListResponse.class);
	}
}
