package com.ralvaro.hair.model.style;

import android.widget.Toast;

/**
 * Shows one of the service's status messages as a toast; posted to the main thread.
 */
class ShowMessageTask implements Runnable {

	final CacheStyleListService service;
	final int messageId;

	ShowMessageTask(CacheStyleListService service, int messageId) {
		this.service = service;
		this.messageId = messageId;
	}

	@Override
	public void run() {
		Toast.makeText(service, messageId, Toast.LENGTH_SHORT).show();
	}
}
