/*
 * Handles a tap on a search history row by putting that row's keyword into the search bar and
 * submitting it as a search.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final SearchHistoryItem item;

    SearchHistoryClickListener(SearchKeywordAdapter adapter, SearchHistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.searchBar.getInputView().setText(this.item.keyword);
        this.adapter.activity.onSearchSubmitted(this.item.keyword);
    }
}
