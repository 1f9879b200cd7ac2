package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.GetUserCashCouponResponse;

/**
 * One page of the signed-in user's cash coupons, from the cursor on (0 for the first page).
 */
@ApiPath(value = "getUserCashCoupon.do")
@LoginRequired(value = true)
public class GetUserCashCouponRequest extends CallbackRequest<GetUserCashCouponResponse> {

	@RequestParam(value = "mark")
	long mark = 0;

	public GetUserCashCouponRequest(ResponseCallback<GetUserCashCouponResponse> callback, v errorListener) {
		super(callback, errorListener, GetUserCashCouponResponse.class);
	}

	public GetUserCashCouponRequest setPageCursor(long mark) {
		this.mark = mark;
		return this;
	}
}
