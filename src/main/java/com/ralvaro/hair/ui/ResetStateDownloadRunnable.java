/*
 * Sets one package to state 1, which the adapter shows as a download button. The adapter refresh
 * is checked on its own, so it still runs when the state map is null.
 */
package com.ralvaro.hair.ui;

class ResetStateDownloadRunnable implements Runnable {
    final StyleCenterActivity activity;
    final long packageId;

    ResetStateDownloadRunnable(StyleCenterActivity activity, long packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        if (activity.packageStates != null) {
            // 未下载
            activity.packageStates.put(packageId, 1);
        }

        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
