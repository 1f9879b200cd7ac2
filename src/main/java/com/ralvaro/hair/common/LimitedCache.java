package com.ralvaro.hair.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most limit entries: putting one more drops the entry used longest ago.
 */
public class LimitedCache<K, V> {

	private final Map<K, V> map;

	public LimitedCache(final int limit) {
		map = new LinkedHashMap<K, V>(16, 0.75f, true) {

			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
				return size() > limit;
			}
		};
	}

	public synchronized boolean containsKey(K key) {
		return map.containsKey(key);
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized void put(K key, V value) {
		map.put(key, value);
	}
}
