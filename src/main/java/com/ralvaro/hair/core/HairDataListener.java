package com.ralvaro.hair.core;

/**
 * Told when the hair data of a HairDataCache changes and the picture must be drawn again. It may
 * be called on the GL thread.
 */
public interface HairDataListener {
	void onDataChanged(HairDataCache cache);
}
