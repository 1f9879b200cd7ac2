/*
 * Runnable that, when run, only calls the splash activity's importDefaultPackage.
 */
package com.ralvaro.hair.ui;

class SplashInitTask implements Runnable {
    final SplashActivity activity;

    SplashInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.importDefaultPackage();
    }
}
