/*
 * Removes a package from the activity's all and local lists and from its state map, refreshes the
 * activity's adapter, and then hands deletion of that package's files to the background.
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.StylePackage;

class DeletePackageListener implements View.OnClickListener {
    final StylePackageAdapter adapter;
    final StylePackage stylePackage;

    DeletePackageListener(StylePackageAdapter adapter, StylePackage stylePackage) {
        this.adapter = adapter;
        this.stylePackage = stylePackage;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.allPackages.remove(stylePackage);
        adapter.activity.localPackages.remove(stylePackage);
        adapter.activity.packageStates.remove(Long.valueOf(stylePackage.getPackageId()));

        adapter.activity.adapter.notifyDataSetChanged();

        // File deletion is queued after the lists change, so the row is gone from the screen
        // before the background delete runs.
        long packageId = stylePackage.getPackageId();
        adapter.clearPackageFiles(packageId);
    }
}
