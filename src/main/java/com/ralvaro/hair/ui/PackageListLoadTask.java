/*
 * Reads the stored packages from the package store on a background thread. Back on the UI thread,
 * it records a state for each package in the activity's state map: 3 if the package is cached, 2
 * if the store reports download progress, and 1 otherwise. It then refreshes the adapter.
 */
package com.ralvaro.hair.ui;

import android.os.AsyncTask;

import com.ralvaro.hair.dao.HairStylePackageItem;

import java.util.List;

class PackageListLoadTask extends AsyncTask<Void, Void, List<HairStylePackageItem>> {

    final StyleCenterActivity activity;

    PackageListLoadTask(StyleCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<HairStylePackageItem> doInBackground(Void... params) {
        return activity.packageStore.getPackages();
    }

    @Override
    protected void onPostExecute(List<HairStylePackageItem> result) {
        showPackages(result);
    }

    protected void showPackages(List<HairStylePackageItem> result) {
        super.onPostExecute(result);

        // If there is no state map, nothing is recorded and the adapter is not refreshed.
        if (null != activity.packageStates) {
            for (HairStylePackageItem pack : result) {
                if (pack.getCached()) {
                    activity.packageStates.put(pack.getPackageId(), 3);
                } else {
                    // Any progress value other than -1, including 0, puts the package in state 2.
                    if (activity.packageStore.getDownloadProgress(pack.getPackageId().longValue()) == -1) {
                        // 未在下载中
                        activity.packageStates.put(pack.getPackageId(), 1);
                    } else {
                        activity.packageStates.put(pack.getPackageId(), 2);
                    }
                }
            }

            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
