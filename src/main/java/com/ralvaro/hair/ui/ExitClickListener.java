/*
 * Confirms leaving the main screen by setting canExit on MainActivity and then finishing it, so
 * the flag is already true while finishing runs.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.canExit = true;
        activity.finish();
    }
}
