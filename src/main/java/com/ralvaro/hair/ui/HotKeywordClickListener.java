package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.ListHotKeywordsResponse;

class HotKeywordClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final ListHotKeywordsResponse.HotKeywordBean keywordBean;

    HotKeywordClickListener(SearchKeywordAdapter paramSearchKeywordAdapter, ListHotKeywordsResponse.HotKeywordBean paramHotKeywordBean) {
        this.adapter = paramSearchKeywordAdapter;
        this.keywordBean = paramHotKeywordBean;
    }

    @Override
    public void onClick(View paramView) {
        // The search box is filled with the keyword before the search is submitted, so the input
        // matches the search that runs. The same getter is called twice.
        String text = keywordBean.getKeyword();
        adapter.activity.searchBar.getInputView().setText(text);
        SearchActivity localSearchActivity = adapter.activity;
        String keyword = keywordBean.getKeyword();
        localSearchActivity.onSearchSubmitted(keyword);
    }
}
