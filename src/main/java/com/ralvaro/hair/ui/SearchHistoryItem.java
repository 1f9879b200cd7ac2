/*
 * Pairs one search history keyword with the activity that owns the list.
 */
package com.ralvaro.hair.ui;

class SearchHistoryItem {
    final SearchActivity activity;
    String keyword;

    SearchHistoryItem(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }
}
