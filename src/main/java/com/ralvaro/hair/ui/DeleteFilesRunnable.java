/*
 * Deletes the original and mask image files of every style item stored for one package, looking
 * the items up through the package store by package id. StylePackageAdapter.clearPackageFiles
 * submits it to the task executor.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.model.store.PackageStore;

import java.io.File;
import java.util.List;

class DeleteFilesRunnable implements Runnable {
    final StylePackageAdapter adapter;
    final long packageId;

    DeleteFilesRunnable(StylePackageAdapter adapter, long packageId) {
        this.adapter = adapter;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        List<HairStyleItem> items = PackageStore.getInstance(DbnApp.getAppContext()).getStyleItems(packageId);
        for (HairStyleItem item : items) {

            // A null or empty path is skipped. The result of delete is ignored, so a file that is
            // already missing is passed over without error.
            if (!TextUtils.isEmpty(item.getOrigPath())) {
                File file = new File(item.getOrigPath());
                file.delete();
            }

            if (!TextUtils.isEmpty(item.getMaskPath())) {
                File file = new File(item.getMaskPath());
                file.delete();
            }

        }
    }
}
