/*
 * Handles a tap on a hot keyword cell by putting that keyword into the activity's search bar and
 * then submitting it as a search.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.ListHotKeywordsResponse;

class HotKeywordClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;
    final ListHotKeywordsResponse.HotKeywordBean keywordBean;

    HotKeywordClickListener(SearchKeywordAdapter adapter, ListHotKeywordsResponse.HotKeywordBean keywordBean) {
        this.adapter = adapter;
        this.keywordBean = keywordBean;
    }

    @Override
    public void onClick(View view) {
        String text = keywordBean.getKeyword();
        adapter.activity.searchBar.getInputView().setText(text);
        String keyword = keywordBean.getKeyword();
        // The search is submitted after the text is set, so the bar already shows the keyword
        // being searched.
        adapter.activity.onSearchSubmitted(keyword);
    }
}
