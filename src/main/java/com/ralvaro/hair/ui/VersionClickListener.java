/*
 * Dismisses the version dialog and then records the offered version through setBannedVersion on
 * the activity's account.
 */
package com.ralvaro.hair.ui;

import android.content.DialogInterface;

import com.ralvaro.hair.api.CheckVersionResponse;

class VersionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CheckVersionResponse response;

    VersionClickListener(MainActivity activity, CheckVersionResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    	activity.account.setBannedVersion(response.getVersion());
    }
}
