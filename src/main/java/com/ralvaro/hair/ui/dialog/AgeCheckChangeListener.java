/*
 * Reacts to a new selection in the age dialog's radio group. When the label differs from the
 * stored age, it saves the label in UserPreferences and passes it to the dialog's ProfileManager,
 * and the outcome arrives on the dialog's handler. It closes the dialog either way.
 */
package com.ralvaro.hair.ui.dialog;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class AgeCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final AgePopupDialog dialog;
	AgeCheckChangeListener(AgePopupDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < group.getChildCount(); i++) {
			// Every child of the group must be a RadioButton, or this cast throws.
			RadioButton radio = (RadioButton) group.getChildAt(i);
			if (radio.getId() == checkedId) {
				// The age is kept as the button's label text, so re-picking the stored label sends
				// nothing.
				if (!TextUtils.equals(radio.getText()
						.toString(), dialog.userManager.getAges())) {
					dialog.userManager.setAges(radio.getText()
							.toString());
					dialog.profileStore.changeAges(radio.getText()
							.toString(), dialog.handler);
				}

				dialog.dismiss();

				break;
			}
		}
	}
}
