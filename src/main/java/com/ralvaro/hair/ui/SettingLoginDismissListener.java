/*
 * When the attached login dialog is dismissed, calls the settings activity's refreshUserInfo.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class SettingLoginDismissListener implements DialogInterface.OnDismissListener {

	final SettingActivity activity;
	
	SettingLoginDismissListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	public void onDismiss(DialogInterface dialog) {
		activity.refreshUserInfo();
	}
}
