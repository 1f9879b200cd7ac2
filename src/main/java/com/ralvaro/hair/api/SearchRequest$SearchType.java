/*
 * Gives each search scope an int code through getType(): all is 0, product 1 and question 2.
 */
package com.ralvaro.hair.api;

public enum SearchRequest$SearchType {
	TYPE_ALL(0), TYPE_PRODUCT(1), TYPE_QUESTION(2);

	private int type;

	private SearchRequest$SearchType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
