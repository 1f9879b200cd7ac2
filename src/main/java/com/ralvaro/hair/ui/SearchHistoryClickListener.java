package com.ralvaro.hair.ui;

import android.view.View;

class SearchHistoryClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final SearchHistoryItem item;

    SearchHistoryClickListener(SearchKeywordAdapter paramSearchKeywordAdapter, SearchHistoryItem paramSearchHistoryItem) {
        this.adapter = paramSearchKeywordAdapter;
        this.item = paramSearchHistoryItem;
    }

    @Override
    public void onClick(View paramView) {
        // The keyword is put into the search box before submitting, so the box shows what was
        // searched.
        String str1 = this.item.keyword;
        this.adapter.activity.searchBar.getInputView().setText(str1);
        SearchActivity localSearchActivity = this.adapter.activity;
        String str2 = this.item.keyword;
        localSearchActivity.onSearchSubmitted(str2);
    }
}
