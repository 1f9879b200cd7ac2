/*
 * Handles a dialog button by dismissing that dialog; onClick touches only the dialog and not the
 * stored MainActivity.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
