/*
 * Passes the field's current text to the activity's nickNameController as typed, without trimming
 * here, and reports the menu click as handled.
 */
package com.ralvaro.hair.ui;

import com.actionbarsherlock.view.MenuItem;

/**
 * The finish item of ChangeNickNameActivity saves the typed nickname.
 */
class SaveNickNameListener implements MenuItem.OnMenuItemClickListener {
	final ChangeNickNameActivity activity;

	SaveNickNameListener(ChangeNickNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.nickNameController.saveNickName(activity.nicknameInput.getText().toString());
		return true;
	}
}
