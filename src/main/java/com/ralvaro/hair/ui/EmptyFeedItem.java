/*
 * A placeholder row object that UserFeedAdapter.notifyDataSetChanged inserts when the activity has
 * no feeds; it maps to view type 4.
 */
package com.ralvaro.hair.ui;

/**
 * 空动态占位类型
 */
class EmptyFeedItem {
	final UserHomePageActivity activity;

	EmptyFeedItem(UserHomePageActivity activity) {
		this.activity = activity;
	}

}
