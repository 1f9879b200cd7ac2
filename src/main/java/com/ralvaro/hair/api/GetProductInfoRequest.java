/*
 * Request for getProductInfo.do. GetProductInfoRequest$Builder sets all four fields, so these
 * defaults hold only for an instance made directly.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

/**
 * <code>GetProductInfoRequest</code> 商品详情请求: the product with one page of its questions.
 */
@ApiPath(value = "getProductInfo.do")
public class GetProductInfoRequest extends ApiRequest {

	@RequestParam(value = "productId")
	long productId;

	@RequestParam(value = "sourceType")
	int sourceType;

	/**
	 * Page size of 20 unless a caller supplies another.
	 */
	@RequestParam(value = "pre")
	int pre = 20;

	@RequestParam(value = "mark")
	long mark = 0;
}
