/*
 * When the attached dialog is dismissed, calls the settings activity's refreshUserInfo.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class SettingDialogDismissListener implements DialogInterface.OnDismissListener {

	final SettingActivity activity;
	
	SettingDialogDismissListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	public void onDismiss(DialogInterface dialog) {
		activity.refreshUserInfo();
	}
}
