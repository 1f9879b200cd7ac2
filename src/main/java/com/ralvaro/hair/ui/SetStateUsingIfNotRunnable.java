/*
 * Moves a package to state 2, which is shown as downloading, but only if the package is already in
 * the state map. The list is refreshed only when the state actually changes. Packages not in the
 * map are left alone, and a package already in state 2 causes no refresh.
 */
package com.ralvaro.hair.ui;

class SetStateUsingIfNotRunnable implements Runnable {
    final StyleCenterActivity activity;
    final long packageId;

    SetStateUsingIfNotRunnable(StyleCenterActivity activity, long packageId) {
        this.activity = activity;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        if (null != activity.packageStates
                && activity.packageStates.containsKey(packageId)) {
            if (((Integer) activity.packageStates.get(packageId)).intValue() != 2) {
                activity.packageStates.put(packageId, 2);

                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
