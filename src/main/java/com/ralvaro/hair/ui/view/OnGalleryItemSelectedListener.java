package com.ralvaro.hair.ui.view;

import android.view.View;

/**
 * Callbacks of a HorizontalGallery.
 */
public interface OnGalleryItemSelectedListener {

	/**
	 * The user tapped the item at position.
	 */
	void onCategorySelected(int position);

	/**
	 * childView was selected or deselected; isSelected() tells which.
	 */
	void onItemSelectedStateChange(View childView);
}
