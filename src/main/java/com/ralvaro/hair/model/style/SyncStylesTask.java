package com.ralvaro.hair.model.style;

/**
 * Runs the service's style sync on its executor thread.
 */
class SyncStylesTask implements Runnable {

	final CacheStyleListService service;

	SyncStylesTask(CacheStyleListService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.syncHairStyles();
	}
}
