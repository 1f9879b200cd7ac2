package com.ralvaro.hair.ui;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;

    ClearHistoryClickListener(SearchKeywordAdapter paramSearchKeywordAdapter) {
        this.adapter = paramSearchKeywordAdapter;
    }

    @Override
    public void onClick(View paramView) {
        // Clears the stored history, then refreshes the activity's historyAdapter so the list
        // reflects the change.
        this.adapter.activity.userManager.clearKeywords();
        this.adapter.activity.historyAdapter.notifyDataSetChanged();
    }
}
