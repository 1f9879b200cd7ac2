/*
 * Marks one package as state 3 in the activity's state map. The adapter shows that state as a use
 * button, or as a delete button in local edit mode, and the list is then refreshed.
 */
package com.ralvaro.hair.ui;

class SetStateCachedRunnable implements Runnable {
    final StyleCenterActivity activity;
    final long packageId;

    SetStateCachedRunnable(StyleCenterActivity activity, long packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        if (activity.packageStates != null) {
            // 已下载
            activity.packageStates.put(packageId, 3);
        }

        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
