package com.ralvaro.hair.core;

import android.content.Context;

/**
 * The app's configuration holder, one per process. The screens only take the shared instance.
 */
public class ConfigManager {

	private static ConfigManager instance = null;

	private ConfigManager() {
	}

	public static synchronized ConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}
}
