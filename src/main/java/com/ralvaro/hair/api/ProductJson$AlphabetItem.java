/*
 * Groups content items under one key string. ProductJson holds its brand list as a list of these,
 * and the item list is bound to the JSON key list.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProductJson$AlphabetItem {
	String key;
	List<ProductJson$ContentItem> list;

	public String getKey() {
		return key;
	}

	@JSONField(name = "list")
	public List<ProductJson$ContentItem> getList() {
		return list;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@JSONField(name = "list")
	public void setList(List<ProductJson$ContentItem> list) {
		this.list = list;
	}
}
