/*
 * Marker row appended after products when more products remain than were returned.
 */
package com.ralvaro.hair.ui;

/* 占位用的类型 */
class LoadMoreItem {
	final SearchResultAdapter adapter;
	LoadMoreItem(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}
}
