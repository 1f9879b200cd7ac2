/*
 * Reset button for hair color. When a style is selected (styleId is not 0), it clears the color
 * list selection and applies a default ColorSpec. Otherwise it only shows the select-style hint
 * toast.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvaro.hair.R;
import com.ralvaro.hair.color.ColorMode;
import com.ralvaro.hair.color.ColorSpec;
import com.ralvaro.hair.util.UiUtil;

class ResetStyleClickListener implements OnClickListener {
	final HairStyleEditorActivity activity;
	
	ResetStyleClickListener(HairStyleEditorActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.styleId != 0) {
			if (activity.colorAdapter != null) {
				activity.colorAdapter.setSelectedIndex(-1);
				activity.colorAdapter.notifyDataSetChanged();
			}
			// The default spec is 0, ColorMode.DEFAULT, -1, -1. It is stored on the activity
			// first, so later code reads the reset value.
			activity.colorSpec = new ColorSpec(0, ColorMode.DEFAULT, -1, -1);
			
			activity.applyColorSpec(activity.colorSpec);
		} else {
			UiUtil.showToast(activity, R.string.hair_style_select_style_hint);
		}
	}
}
