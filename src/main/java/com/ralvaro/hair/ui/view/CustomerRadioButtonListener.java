package com.ralvaro.hair.ui.view;

import android.view.View;

/**
 * Told of every tap on a CustomerRadioButton, including a tap on the button that is already
 * checked.
 */
public interface CustomerRadioButtonListener {
	void onButtonClick(View view);
}
