/*
 * Opens the product list for a tapped brand cell, passing the item's category id, the library
 * activity's current category type and the item's name, then switches to the slide-in transition.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductJson$ContentItem;

class BrandClickListener implements View.OnClickListener {

	final ProductLibraryAdapter adapter;
	final ProductJson$ContentItem item;

	BrandClickListener(final ProductLibraryAdapter adapter,
			final ProductJson$ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ProductListActivity.launch(adapter.activity, item.getCategoryId(),
				adapter.activity.categoryType.getType(), item.getName());
		// The transition override must follow the launch call so that it applies to the screen
		// just started.
		adapter.activity.overridePendingTransition(R.anim.left_in,
				R.anim.left_out);
	}

}
