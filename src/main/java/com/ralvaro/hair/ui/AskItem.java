/*
 * Marker row that the search adapter always puts first, shown as the ask-question row.
 */
package com.ralvaro.hair.ui;

/* 占位用的类型 */
class AskItem {
	final SearchResultAdapter adapter;
	AskItem(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
