package com.ralvaro.hair.model.style;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets the broadcast sent by tapping the service's notification: the sync stops at its next step
 * and the service ends, which takes the notification away.
 */
class DeleteNotificationReceiver extends BroadcastReceiver {

	final CacheStyleListService service;

	DeleteNotificationReceiver(CacheStyleListService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.cancelled.set(true);
		service.stopSelf();
	}
}
