/*
 * Dialog button handler whose only action is dismissing the dialog that was clicked.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;
	
	DialogDismissClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
