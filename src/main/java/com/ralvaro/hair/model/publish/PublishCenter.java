package com.ralvaro.hair.model.publish;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Where the screens that show the progress of publishing register their PublishListener, and
 * where the publish paths report it. The latest progress that no listener heard (its screen was
 * behind the publish screen) is handed to the next listener added: one report for all it missed,
 * so the stylist feed reloads once.
 */
public class PublishCenter implements PublishListener {

	private static PublishCenter instance = null;

	private final List<PublishListener> listeners = new ArrayList<PublishListener>();

	private final Map<PublishItem, Long> unheard = new LinkedHashMap<PublishItem, Long>();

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
			for (Map.Entry<PublishItem, Long> progress : unheard.entrySet()) {
				listener.onProgress(progress.getKey(), progress.getValue());
			}
			unheard.clear();
		}
	}

	public synchronized void removeListener(PublishListener listener) {
		listeners.remove(listener);
	}

	@Override
	public synchronized void onStart(PublishItem item, long fileSize) {
		for (PublishListener listener : listeners) {
			listener.onStart(item, fileSize);
		}
	}

	@Override
	public synchronized void onProgress(PublishItem item, long finishedSize) {
		if (listeners.isEmpty()) {
			unheard.clear();
			unheard.put(item, finishedSize);
		}
		for (PublishListener listener : listeners) {
			listener.onProgress(item, finishedSize);
		}
	}
}
