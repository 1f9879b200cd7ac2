/*
 * Applies the color at a clicked position, but only once a style is chosen. It marks that index in
 * the color adapter, gets its ColorSpec from colorProvider, stores the spec on the activity and
 * applies it. When styleId is 0 it only shows the select-style hint toast.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.util.UiUtil;

class StyleApplyRunnable implements Runnable {
	final StyleSelectClickListener parent;
	final int position;
	
	StyleApplyRunnable(StyleSelectClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	@Override
	public void run() {
		if (parent.activity.styleId != 0) {
			if (parent.activity.colorAdapter != null) {
				parent.activity.colorAdapter.setSelectedIndex(position);
				parent.activity.colorAdapter.notifyDataSetChanged();
			}
			
			parent.activity.colorSpec = parent.activity.colorProvider.getColorSpec(position);
			
			parent.activity.applyColorSpec(parent.activity.colorSpec);
		} else {
			UiUtil.showToast(parent.activity, R.string.hair_style_select_style_hint);
		}
	}
}
