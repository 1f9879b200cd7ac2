/*
 * Puts one package into state 2 whether or not it was in the map before, so the adapter shows a
 * downloading label with no click action. The list is then refreshed.
 */
package com.ralvaro.hair.ui;

class SetStateUsingRunnable implements Runnable {
    final StyleCenterActivity activity;
    final long packageId;

    SetStateUsingRunnable(StyleCenterActivity activity, long packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        if (activity.packageStates != null) {
            // 下载中
            activity.packageStates.put(packageId, 2);
        }

        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
