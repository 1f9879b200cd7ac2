/*
 * Every edit ends in afterTextChanged, which reads the field's whole new text; the two earlier
 * callbacks do nothing.
 */
package com.ralvaro.hair.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the search field holds text.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchBar searchBar;

    SearchTextWatcher(SearchBar searchbar) {
        searchBar = searchbar;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button takes no room; empty text hides it.
        searchBar.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
