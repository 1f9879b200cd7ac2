package com.ralvaro.hair.ui.view;

import android.content.Context;

/**
 * Shows the picker's current list; it reads the list on every call, so a new list only needs the
 * wheel to be refreshed.
 */
class RegionWheelAdapter extends d.a.a.WheelTextAdapter {

	final RegionPicker picker;

	RegionWheelAdapter(RegionPicker picker, Context context) {
		super(context);
		this.picker = picker;
	}

	@Override
	public int getItemsCount() {
		return picker.items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return picker.items.get(index);
	}
}
