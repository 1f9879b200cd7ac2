package com.ralvaro.hair.ui;

/**
 * Wraps one stored history keyword so the adapter can tell it apart from header strings by its
 * type.
 */
class SearchHistoryItem {
    final SearchActivity activity;
    String keyword;

    SearchHistoryItem(SearchActivity paramSearchActivity, String paramString) {
        this.activity = paramSearchActivity;
        this.keyword = paramString;
    }
}
