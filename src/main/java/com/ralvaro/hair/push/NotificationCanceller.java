/*
 * Runnable that cancels notification id 7362, the id used for NotificationHelper's timed
 * notifications, through the helper's package-private manager.
 */
package com.ralvaro.hair.push;

class NotificationCanceller implements Runnable {

    final NotificationHelper helper;


    NotificationCanceller(final NotificationHelper helper) {
        this.helper = helper;
    }


    @Override
    public void run() {
        helper.notificationManager.cancel(7362);
    }
}
