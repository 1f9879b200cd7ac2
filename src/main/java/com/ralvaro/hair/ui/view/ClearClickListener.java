/*
 * Passes a click on the search bar's clear button on to its SearchListener, and does nothing while
 * no listener is set.
 */
package com.ralvaro.hair.ui.view;

import android.view.View;

class ClearClickListener implements android.view.View.OnClickListener {

    final SearchBar searchBar;

    ClearClickListener(SearchBar searchbar) {
        searchBar = searchbar;
    }

    public void onClick(View view) {
        if (searchBar.searchListener != null)
            searchBar.searchListener.onClearClicked();
    }
}
