/*
 * Collects four lists read from JSON: brands grouped as AlphabetItem entries, and effects, makeup
 * categories and skincare categories as flat ContentItem lists. Each getter and setter pair is
 * bound by @JSONField to a key named like its field, so renaming a method does not change the JSON
 * key it reads.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProductJson {
	/**
	 * Brands are nested two levels deep: each AlphabetItem carries its key and its own ContentItem
	 * list. Any list whose key is absent from the JSON stays null.
	 */
	List<ProductJson$AlphabetItem> brandList;
	List<ProductJson$ContentItem> effectList;
	List<ProductJson$ContentItem> makeupCategoryList;
	List<ProductJson$ContentItem> skincareCategoryList;

	@JSONField(name = "brandList")
	public List<ProductJson$AlphabetItem> getBrandList() {
		return brandList;
	}

	@JSONField(name = "effectList")
	public List<ProductJson$ContentItem> getEffectList() {
		return effectList;
	}

	@JSONField(name = "makeupCategoryList")
	public List<ProductJson$ContentItem> getMakeupCategoryList() {
		return makeupCategoryList;
	}

	@JSONField(name = "skincareCategoryList")
	public List<ProductJson$ContentItem> getSkincareCategoryList() {
		return skincareCategoryList;
	}

	@JSONField(name = "brandList")
	public void setBrandList(List<ProductJson$AlphabetItem> brandList) {
		this.brandList = brandList;
	}

	@JSONField(name = "effectList")
	public void setEffectList(List<ProductJson$ContentItem> effectList) {
		this.effectList = effectList;
	}

	@JSONField(name = "makeupCategoryList")
	public void setMakeupCategoryList(List<ProductJson$ContentItem> makeupCategoryList) {
		this.makeupCategoryList = makeupCategoryList;
	}

	@JSONField(name = "skincareCategoryList")
	public void setSkincareCategoryList(List<ProductJson$ContentItem> skincareCategoryList) {
		this.skincareCategoryList = skincareCategoryList;
	}
}
