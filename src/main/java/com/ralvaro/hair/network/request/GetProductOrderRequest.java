/*
 * One request class serves several order calls: callers chain the setters, each returning this,
 * and fill only the fields their call needs. All eight fields are boxed and start null, and the
 * reply parses into GetProductOrderResponse, the type WxApiManager.performPay takes.
 */
package com.ralvaro.hair.network.request;

import com.b.a.v;
import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.api.GetProductOrderResponse;

/**
 * Fetches (operation 0) or pays (operation 1) the order orderId with payMethod and walletFee, or
 * prepays a just-submitted order at addressId with orderType, payType and coin. Pay codes: 1
 * wechat, 2 alipay, 3 huifubao, 0 none. Params left unset are not sent.
 */
@ApiPath(value = "getProductOrder.do")
@LoginRequired(value = true)
public class GetProductOrderRequest extends CallbackRequest<GetProductOrderResponse> {

	/**
	 * Starts null like every field here; only a setter gives it a value.
	 */
	@OptionalParam(value = "orderId")
	Long orderId;

	/**
	 * Every Integer and Float param here names an empty defaultValue in its annotation, while the
	 * two Long ids name none.
	 */
	@OptionalParam(value = "operation", defaultValue = "")
	Integer operation;

	@OptionalParam(value = "payMethod", defaultValue = "")
	Integer payMethod;

	/**
	 * A Float amount, so a fee such as 12.5 keeps its fraction.
	 */
	@OptionalParam(value = "walletFee", defaultValue = "")
	Float walletFee;

	@OptionalParam(value = "addressId")
	Long addressId;

	@OptionalParam(value = "orderType", defaultValue = "")
	Integer orderType;

	@OptionalParam(value = "payType", defaultValue = "")
	Integer payType;

	/**
	 * Also a Float, so coin can carry a fraction like walletFee.
	 */
	@OptionalParam(value = "coin", defaultValue = "")
	Float coin;

	/**
	 * Either the callback or the error listener may be null, as CallbackRequest allows.
	 */
	public GetProductOrderRequest(ResponseCallback<GetProductOrderResponse> callback, v errorListener) {
		super(callback, errorListener, GetProductOrderResponse.class);
	}

	public GetProductOrderRequest setOrderId(Long orderId) {
		this.orderId = orderId;
		return this;
	}

	public GetProductOrderRequest setOperation(Integer operation) {
		this.operation = operation;
		return this;
	}

	public GetProductOrderRequest setPayMethod(Integer payMethod) {
		this.payMethod = payMethod;
		return this;
	}

	public GetProductOrderRequest setWalletFee(Float walletFee) {
		this.walletFee = walletFee;
		return this;
	}

	public GetProductOrderRequest setAddressId(Long addressId) {
		this.addressId = addressId;
		return this;
	}

	public GetProductOrderRequest setOrderType(Integer orderType) {
		this.orderType = orderType;
		return this;
	}

	public GetProductOrderRequest setPayType(Integer payType) {
		this.payType = payType;
		return this;
	}

	public GetProductOrderRequest setCoin(Float coin) {
		this.coin = coin;
		return this;
	}
}
