/*
 * Holds catalog filter data in one reply: brands grouped under AlphabetItem keys, plus flat
 * effect, makeup-category and skincare-category lists. Every leaf entry shares the ContentItem
 * shape of id, name and enName. The @JSONField annotations on each getter and setter pin the JSON
 * key, so renaming an accessor leaves the wire name unchanged.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike most replies in this package, it extends nothing and keeps its own error code.
 */
public class GetProductDataResponse {

	List<AlphabetItem> brandList;
	List<ContentItem> effectList;
	/**
	 * Stored boxed so that "never set" can be told apart from an explicit 0 inside the class.
	 */
	private Integer error;
	List<ContentItem> makeupCategoryList;
	List<ContentItem> skincareCategoryList;
	
	
	@JSONField(name="brandList")
	public List<AlphabetItem> getBrandList() {
		return brandList;
	}

	@JSONField(name="effectList")
	public List<ContentItem> getEffectList() {
		return effectList;
	}

	/**
	 * Unboxes with a fallback. A reply without an error key leaves error null and this returns 0,
	 * while a stored 3 returns 3.
	 */
	public int getError() {
		return error == null ? 0 : error;
	}

	@JSONField(name="makeupCategoryList")
	public List<ContentItem> getMakeupCategoryList() {
		return makeupCategoryList;
	}

	@JSONField(name="skincareCategoryList")
	public List<ContentItem> getSkincareCategoryList() {
		return skincareCategoryList;
	}

	@JSONField(name="brandList")
	public void setBrandList(List<AlphabetItem> brandList) {
		this.brandList = brandList;
	}

	@JSONField(name="effectList")
	public void setEffectList(List<ContentItem> effectList) {
		this.effectList = effectList;
	}

	/**
	 * Takes a primitive and autoboxes it, so after any call error is non-null.
	 */
	public void setError(int error) {
		this.error = error;
	}

	@JSONField(name="makeupCategoryList")
	public void setMakeupCategoryList(List<ContentItem> makeupCategoryList) {
		this.makeupCategoryList = makeupCategoryList;
	}

	@JSONField(name="skincareCategoryList")
	public void setSkincareCategoryList(List<ContentItem> skincareCategoryList) {
		this.skincareCategoryList = skincareCategoryList;
	}



	/**
	 * One group of the brand list: key labels the group, and list holds its ContentItem entries.
	 */
	public static class AlphabetItem {
		
		String key;
		List<ContentItem> list;
		
		public String getKey() {
			return key;
		}
		
		@JSONField(name="list")
		public List<ContentItem> getList() {
			return list;
		}
		
		public void setKey(String key) {
			this.key = key;
		}
		
		@JSONField(name="list")
		public void setList(List<ContentItem> list) {
			this.list = list;
		}
		
		
	}
	
	/**
	 * Leaf entry shared by all four lists of the outer class.
	 */
	public static class ContentItem {
		
		/**
		 * Primitive long, so an item whose id was never set reads 0, not null.
		 */
		long categoryId;
		String name;
		String enName;
		
		/**
		 * The no-argument constructor lets a binder create an empty item and fill it through the
		 * setters. The three-argument one builds a complete item in code.
		 */
		public ContentItem() {
			super();
		}

		public ContentItem(long categoryId, String name, String enName) {
			super();
			this.categoryId = categoryId;
			this.name = name;
			this.enName = enName;
		}
		
		public long getCategoryId() {
			return categoryId;
		}
		
		public String getEnName() {
			return enName;
		}
		
		public String getName() {
			return name;
		}
		
		public void setCategoryId(long categoryId) {
			this.categoryId = categoryId;
		}
		
		public void setEnName(String enName) {
			this.enName = enName;
		}
		
		public void setName(String name) {
			this.name = name;
		}
	}
}
