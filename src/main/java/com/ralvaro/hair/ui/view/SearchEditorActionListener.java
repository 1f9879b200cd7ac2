/*
 * Handles any editor action from the search field: it hides the soft keyboard, then passes the
 * field's text to the bar's SearchListener when one is set and the text is not empty.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final SearchBar searchBar;

    SearchEditorActionListener(SearchBar searchbar) {
        searchBar = searchbar;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ((InputMethodManager) searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchBar.inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (searchBar.searchListener != null && !searchBar.inputView.getText().toString().isEmpty())
            searchBar.searchListener.onSearchSubmitted(searchBar.inputView.getText().toString());
        // Marks the action as handled even when nothing was submitted.
        return true;
    }
}
