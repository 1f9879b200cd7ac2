/*
 * Opens the product list for a tapped category cell with the same arguments as brand cells:
 * category id, current category type and the item's name.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ProductJson$ContentItem;

class CategoryClickListener implements View.OnClickListener {

	final ProductLibraryAdapter adapter;
	final ProductJson$ContentItem item;

	CategoryClickListener(final ProductLibraryAdapter adapter,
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
