/*
 * Bean for one page of a category's products; productList starts null and stays null when the
 * reply omits it, so callers must check it before iterating.
 */
package com.ralvaro.hair.api;

import java.util.List;

/**
 * <code>ListProductsByCategoryResponse</code> 按照类型列出商品响应. Paging fields come from
 * CommonListResponse.
 */
public class ListProductsByCategoryResponse extends CommonListResponse {

	private List<ProductBean> productList = null;

	public List<ProductBean> getProductList() {
		return productList;
	}

	public void setProductList(List<ProductBean> productList) {
		this.productList = productList;
	}
}
