/*
 * Row item carrying the text shown on a section separator in search results.
 */
package com.ralvaro.hair.ui;

class SeparatorItem {
	final SearchResultAdapter adapter;
	String text=null;
	SeparatorItem(SearchResultAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}
}
