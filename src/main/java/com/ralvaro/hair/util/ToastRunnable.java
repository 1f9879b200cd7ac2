/*
 * Carries an activity, a string resource id and a duration so that UiUtil.showToastOnUiThread can
 * post a toast through runOnUiThread.
 */
package com.ralvaro.hair.util;

import android.app.Activity;

final class ToastRunnable implements Runnable {
    final Activity activity;
    final int resId;
    final int duration;

    ToastRunnable(Activity activity, int resId, int duration) {
        this.activity = activity;
        this.resId = resId;
        this.duration = duration;
    }

    // 在主线程中执行Toast
    @Override
    public void run() {
        // The string is looked up when run executes, not when the runnable is built.
        UiUtil.showToastWithDuration(activity, activity.getString(resId), duration);
    }
}
