/*
 * Handles a new selection in the skin type dialog. When the checked button's label differs from
 * the content of the stored skin type, it saves the SkinType from the button's tag to
 * UserPreferences and through ProfileManager, and the outcome goes to the dialog's handler. It
 * then dismisses the dialog.
 */
package com.ralvaro.hair.ui.dialog;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvaro.hair.api.ChangeUserInfoRequest;

class SkinTypeCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
	private final SkinTypeDialog dialog;
	SkinTypeCheckChangeListener(SkinTypeDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String skinTypeString = ChangeUserInfoRequest.SkinType
				.getSkinTypeContent(dialog.userManager.getSkinType());
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton radio = (RadioButton) group.getChildAt(i);
			if (radio.getId() == checkedId) {
				if (!TextUtils.equals(radio.getText().toString(), skinTypeString)) {
					// The tag is set by SkinTypeDialog.initViews; a child without a SkinType tag
					// would fail here.
					ChangeUserInfoRequest.SkinType skinType = (ChangeUserInfoRequest.SkinType) radio
							.getTag();
					dialog.userManager.setSkinType(skinType.type);
					dialog.profileStore.changeSkinType(skinType.type, dialog.handler);
				}
				dialog.dismiss();
				break;
			}
		}
	}
}
