package com.ralvaro.hair.model.style;

/**
 * Stops the service once there is nothing left to cache; posted to the main thread.
 */
class FinishTask implements Runnable {

	final CacheStyleListService service;

	FinishTask(CacheStyleListService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.stopSelf();
	}
}
