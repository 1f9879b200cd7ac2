package com.ralvaro.hair.ui;

import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final SearchActivity activity;

    SearchScrollListener(SearchActivity paramSearchActivity) {
        this.activity = paramSearchActivity;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
    }

    /**
     * Every scroll state change, including the start of a scroll, hides the soft keyboard from the
     * search input's window. onScroll is left empty.
     */
    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        InputMethodManager localInputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        IBinder localIBinder = this.activity.searchBar.getInputView().getWindowToken();
        localInputMethodManager.hideSoftInputFromWindow(localIBinder, 0);
    }
}
