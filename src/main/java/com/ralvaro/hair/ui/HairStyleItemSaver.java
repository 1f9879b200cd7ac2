/*
 * Runs on the GL view's event queue. It builds a HairStyleItem from the activity's screenRef,
 * colorId and mapId, plus a fixed JSON list of ten x/y points. It writes the item into the data
 * cache and then sends msg_hair_item_updated to the activity's delayHandler, so the UI can dismiss
 * its dialog and redraw.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.dao.HairStyleItem;

class HairStyleItemSaver implements Runnable {
	final HairContourEditorHandler handler;
	final HairContourEditorActivity activity;
	final HairDataCache cache;
	
	HairStyleItemSaver(HairContourEditorHandler handler, HairContourEditorActivity activity,
			HairDataCache cache) {
		this.handler = handler;
		this.activity = activity;
		this.cache = cache;
	}
	
	@Override
	public void run() {
		final HairStyleItem item = new HairStyleItem(
				0L,
				null,
				null,
				null,
				null,
				null,
				null,
				HairDataCache.EMPTY.toString(),
				HairDataCache.EMPTY.toString(),
				activity.screenRef, "[{\"x\":160,\"y\":126},{\"x\":77,\"y\":188},{\"x\":246,\"y\":188},{\"x\":80,\"y\":259},{\"x\":239,\"y\":259},{\"x\":105,\"y\":313},{\"x\":212,\"y\":313},{\"x\":160,\"y\":66},{\"x\":62,\"y\":125},{\"x\":259,\"y\":125}]",
				0,
				activity.colorId,
				activity.mapId,
				0L
				);
		// If the activity has no delayHandler, the cache is still updated but no redraw message is
		// sent.
		cache.updateItem(item);
		// Send message back to the handler to update ui.
		if (activity.delayHandler != null) {
			activity.delayHandler.sendEmptyMessage(R.id.msg_hair_item_updated);
		}
	}
}
