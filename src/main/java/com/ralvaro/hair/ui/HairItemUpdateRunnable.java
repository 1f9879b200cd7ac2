package com.ralvaro.hair.ui;

import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.dao.HairStyleItem;

/**
 * Fits a hairstyle into the hair data on the GL thread, where the renderer reads it; the cache
 * tells its listener, which asks for a new frame.
 */
class HairItemUpdateRunnable implements Runnable {

	final HairDataCache cache;
	final HairStyleItem item;

	HairItemUpdateRunnable(HairDataCache cache, HairStyleItem item) {
		this.cache = cache;
		this.item = item;
	}

	@Override
	public void run() {
		cache.updateItem(item);
	}
}
