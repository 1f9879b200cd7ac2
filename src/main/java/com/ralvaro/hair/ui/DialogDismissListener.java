/*
 * A dialog button handler that only closes its dialog; the stored activity is not used when the
 * button is clicked.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DialogDismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
