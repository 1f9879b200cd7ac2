/*
 * Closes the age dialog whenever one of its custom radio buttons reports a click, without reading
 * or saving any age.
 */
package com.ralvaro.hair.ui.dialog;

import android.view.View;

import com.ralvaro.hair.ui.view.CustomerRadioButtonListener;

class AgeButtonClickListener implements CustomerRadioButtonListener {
	private final AgePopupDialog dialog;
	AgeButtonClickListener(AgePopupDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onButtonClick(View view) {
		dialog.dismiss();
	}

}
