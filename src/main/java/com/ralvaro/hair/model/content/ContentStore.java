package com.ralvaro.hair.model.content;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds finished note drafts in memory, each under its getData key, until the publishing takes
 * them.
 */
public class ContentStore {

	private static ContentStore instance = null;

	private final Map<String, NoteDraft> drafts = new HashMap<String, NoteDraft>();

	public static synchronized ContentStore getInstance() {
		if (instance == null) {
			instance = new ContentStore();
		}
		return instance;
	}

	public synchronized void put(NoteDraft draft) {
		drafts.put(draft.getData(), draft);
	}

	public synchronized NoteDraft take(String key) {
		return drafts.remove(key);
	}

}
