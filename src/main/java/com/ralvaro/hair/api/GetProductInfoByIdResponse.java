/*
 * Holds the reply for a single product looked up by id. It carries the ProductBean plus the share
 * URL, title and description and a server time stamp, on top of the inherited CommonResponse
 * fields.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

public class GetProductInfoByIdResponse extends CommonResponse {

	private ProductBean product;
	private String shareUrl;
	/**
	 * Boxed, so it is null when the reply omits it. Callers comparing times must check for null
	 * before unboxing.
	 */
	private Long timeStamp;
	private String shareTitle;
	private String shareDesc;
	
	/**
	 * The annotation fixes the JSON key "product" for both reading and writing this field.
	 */
	@JSONField(name = "product")
	public ProductBean getProduct() {
		return product;
	}
	public String getShareDesc() {
		return shareDesc;
	}
	public String getShareTitle() {
		return shareTitle;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public Long getTimeStamp() {
		return timeStamp;
	}
	
	@JSONField(name = "product")
	public void setProduct(ProductBean product) {
		this.product = product;
	}
	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}
	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	

}
