/*
 * Runs on the GL thread to load a style item into the data cache captured at construction. It then
 * sends msg_hair_item_updated through the package listener, so the message handler reads the cache
 * on the UI thread.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.core.HairDataCache;
import com.ralvaro.hair.dao.HairStyleItem;

class StyleItemUpdateRunnable implements Runnable {
	final EditorMessageHandler owner;
	final HairStyleEditorActivity activity;
	final HairStyleItem item;
	final HairDataCache cache;
	
	StyleItemUpdateRunnable(EditorMessageHandler owner, HairStyleEditorActivity activity,
			HairStyleItem item) {
		this.owner = owner;
		this.activity = activity;
		this.item = item;
		this.cache = activity.dataCache;
	}
	
	@Override
	public void run() {
		cache.updateItem(item);
		// 反馈处理结果到UI Thread
		activity.packageListener.sendEmptyMessage(R.id.msg_hair_item_updated);
	}
}
