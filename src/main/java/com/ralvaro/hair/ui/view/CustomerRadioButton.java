package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Radio button that reports every tap to its listener, after the group has handled the check.
 * A plain RadioButton raises nothing when its checked state does not change.
 */
public class CustomerRadioButton extends RadioButton {

	private CustomerRadioButtonListener listener = null;

	public CustomerRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCustomerRadioButtonListener(CustomerRadioButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		if (listener != null) {
			listener.onButtonClick(this);
		}
		return handled;
	}
}
