package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.api.SubmitOrderResponse;

/**
 * Places an order for cartInfos, a JSON array of {goodsId, num}, to the given address, with the
 * coupon couponId when one is set.
 */
@ApiPath(value = "submitOrder.do")
@LoginRequired(value = true)
public class SubmitOrderRequest extends CallbackRequest<SubmitOrderResponse> {

	@RequestParam(value = "cartInfos")
	String cartInfos;

	@RequestParam(value = "address")
	String address;

	@RequestParam(value = "phone")
	String phone;

	@RequestParam(value = "name")
	String name;

	@RequestParam(value = "remark")
	String remark;

	@RequestParam(value = "province")
	String province;

	@RequestParam(value = "city")
	String city;

	@RequestParam(value = "district")
	String district;

	@OptionalParam(value = "couponId")
	Long couponId;

	public SubmitOrderRequest(ResponseCallback<SubmitOrderResponse> callback, v errorListener) {
		super(callback, errorListener, SubmitOrderResponse.class);
	}

	public SubmitOrderRequest setCartInfos(String cartInfos) {
		this.cartInfos = cartInfos;
		return this;
	}

	public SubmitOrderRequest setAddress(String address) {
		this.address = address;
		return this;
	}

	public SubmitOrderRequest setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	public SubmitOrderRequest setName(String name) {
		this.name = name;
		return this;
	}

	public SubmitOrderRequest setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	public SubmitOrderRequest setProvince(String province) {
		this.province = province;
		return this;
	}

	public SubmitOrderRequest setCity(String city) {
		this.city = city;
		return this;
	}

	public SubmitOrderRequest setDistrict(String district) {
		this.district = district;
		return this;
	}

	public SubmitOrderRequest setCouponId(Long couponId) {
		this.couponId = couponId;
		return this;
	}
}
