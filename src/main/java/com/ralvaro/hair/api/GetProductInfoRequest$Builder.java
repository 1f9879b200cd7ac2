package com.ralvaro.hair.api;

/**
 * mark is the cursor of the question page, 0 for the first one.
 */
public class GetProductInfoRequest$Builder {

	private GetProductInfoRequest request = null;

	public GetProductInfoRequest$Builder(long productId, int sourceType, int pre, long mark) {
		request = new GetProductInfoRequest();
		request.productId = productId;
		request.sourceType = sourceType;
		request.pre = pre;
		request.mark = mark;
	}

	public GetProductInfoRequest create() {
		return request;
	}
}
