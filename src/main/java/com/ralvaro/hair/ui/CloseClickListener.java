/*
 * A dialog button handler that only dismisses the dialog it belongs to and leaves the activity
 * open.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
