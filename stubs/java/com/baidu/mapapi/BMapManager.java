package com.baidu.mapapi;

import android.content.Context;

/* Stand-in for the Baidu map SDK's BMapManager: lets the app's calls run; starts no map engine. */
public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return false;
	}

	public boolean start() {
		return false;
	}

	public boolean stop() {
		return false;
	}

	public void destroy() {
	}
}
