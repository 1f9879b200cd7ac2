/*
 * Closes the skin type dialog when any of its custom radio buttons reports a click, leaving the
 * stored skin type untouched.
 */
package com.ralvaro.hair.ui.dialog;

import android.view.View;

import com.ralvaro.hair.ui.view.CustomerRadioButtonListener;

class SkinTypeButtonClickListener implements CustomerRadioButtonListener {
	private final SkinTypeDialog dialog;
	SkinTypeButtonClickListener(SkinTypeDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onButtonClick(View view) {
		dialog.dismiss();
	}
}
