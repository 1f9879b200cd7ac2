/*
 * Runnable that, when run, only calls the splash activity's goToMain.
 */
package com.ralvaro.hair.ui;

class SplashDelayedTask implements Runnable {
    final SplashActivity activity;

    SplashDelayedTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToMain();
    }
}
