package com.ralvaro.hair.model.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers that something was published, so the screens showing the forum
 * or the post can reload it.
 */
public class PublishManager {

	private static PublishManager instance = null;

	private final List<PublishObserver> observers = new ArrayList<PublishObserver>();

	public static synchronized PublishManager getInstance() {
		if (instance == null) {
			instance = new PublishManager();
		}
		return instance;
	}

	/**
	 * Adding an observer that is already registered does nothing.
	 */
	public void addObserver(PublishObserver observer) {
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void removeObserver(PublishObserver observer) {
		observers.remove(observer);
	}

	/**
	 * Must be called on the main thread, where the observers expect to be told.
	 */
	public void notifyPublished(int mode, long forumId, long postId) {
		for (PublishObserver observer : new ArrayList<PublishObserver>(observers)) {
			observer.onPublished(mode, forumId, postId);
		}
	}

}
