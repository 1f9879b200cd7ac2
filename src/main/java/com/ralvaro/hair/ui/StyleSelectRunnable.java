/*
 * Applies the filter at a list position and reflects that choice in the filter list. The position
 * is stored as selectedColorIndex, and filterRenderer maps it to a FilterType, which is applied.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.core.render.FilterAdapter;
import com.ralvaro.hair.core.render.FilterType;

class StyleSelectRunnable implements Runnable {
	final StyleAdapterClickListener parent;
	final int position;
	final View itemView;
	
	StyleSelectRunnable(StyleAdapterClickListener parent, int position, View itemView) {
		this.parent = parent;
		this.position = position;
		this.itemView = itemView;
	}
	
	@Override
	public void run() {
		parent.activity.selectedColorIndex = position;
		FilterType type = parent.activity.filterRenderer.getFilterType(position);
		parent.activity.applyFilter(type);
		
		// The adapter is cast to FilterAdapter, so filterList must use that type. The clicked view
		// is marked selected and handed to the adapter, and then the list moves to the position.
		FilterAdapter adapter = (FilterAdapter) parent.activity.filterList.getAdapter();
		adapter.setSelectedIndex(position);
		itemView.setSelected(true);
		adapter.setSelectedView(itemView);
		
		parent.activity.filterList.setSelection(position);
	}
}
