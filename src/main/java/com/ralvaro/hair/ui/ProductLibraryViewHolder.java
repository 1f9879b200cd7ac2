package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the views of one row. Views that a layout lacks stay null.
 */
class ProductLibraryViewHolder {

	final ProductLibraryAdapter adapter;

	TextView nameView;
	TextView englishNameView;
	View dividerView;

	ProductLibraryViewHolder(final ProductLibraryAdapter adapter) {
		this.adapter = adapter;
	}

}
