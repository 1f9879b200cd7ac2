package com.ralvaro.hair.push;

/**
 * Removes the finished display notification, posted by NotifiHelper four seconds after it is
 * shown.
 */
class NotifiDismissRunnable implements Runnable {

	final NotifiHelper helper;

	NotifiDismissRunnable(NotifiHelper helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.cancelNotification(NotifiHelper.ID_DISPLAY_ON_GOING);
	}
}
