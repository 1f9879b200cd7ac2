/*
 * Holds one named entry with a category id, a name and an enName.
 */
package com.ralvaro.hair.api;

public class ProductJson$ContentItem {
	long categoryId;
	String name;

	/**
	 * Lets a JSON parser create the item before it fills the fields through the setters.
	 */
	public ProductJson$ContentItem() {
	}

	/**
	 * Sets all three fields at once, for items built in code.
	 */
	public ProductJson$ContentItem(long categoryId, String name, String enName) {
		this.categoryId = categoryId;
		this.name = name;
		this.enName = enName;
	}

	String enName;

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
