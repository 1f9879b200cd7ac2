package com.ralvaro.hair.model.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the screens that show the progress of publishing register their PublishListener.
 */
public class PublishCenter {

	private static PublishCenter instance = null;

	private final List<PublishListener> listeners = new ArrayList<PublishListener>();

	public static synchronized PublishCenter getInstance() {
		if (instance == null) {
			instance = new PublishCenter();
		}
		return instance;
	}

	/**
	 * Adding a listener that is already registered does nothing.
	 */
	public synchronized void addListener(PublishListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(PublishListener listener) {
		listeners.remove(listener);
	}
}
