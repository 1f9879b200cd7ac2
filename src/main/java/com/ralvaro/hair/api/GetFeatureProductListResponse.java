/*
 * Extends CommonListResponse with a product count and a product list, both null by default and
 * package-visible. productNumber is stored apart from the list, and nothing keeps it equal to
 * productList's size.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetFeatureProductListResponse extends CommonListResponse {

	Long productNumber = null;

	List<ProductBean> productList = null;

	public List<ProductBean> getProductList() {
		return this.productList;
	}

	public Long getProductNumber() {
		return this.productNumber;
	}

	public void setProductList(List<ProductBean> productList) {
		this.productList = productList;
	}

	public void setProductNumber(Long productNumber) {
		this.productNumber = productNumber;
	}

}
