/*
 * Hides the soft keyboard on every scroll state change of the search list. onScroll does nothing.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the search bar's input identifies the window whose keyboard is
        // hidden. A flags value of 0 sets no extra options.
        imm.hideSoftInputFromWindow(this.activity.searchBar.getInputView().getWindowToken(), 0);
    }
}
