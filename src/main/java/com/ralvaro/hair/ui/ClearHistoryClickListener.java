/*
 * Clears the saved search keywords through the activity's user manager on click, then refreshes
 * the history adapter so the list is rebuilt without them.
 */
package com.ralvaro.hair.ui;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchKeywordAdapter adapter;

    ClearHistoryClickListener(SearchKeywordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.userManager.clearKeywords();
        this.adapter.activity.historyAdapter.notifyDataSetChanged();
    }
}
