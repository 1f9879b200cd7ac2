package com.ralvaro.hair.session;

/**
 * The signed-in user's unread private message and notification counts while the app runs. Opening
 * an unread item takes one off its count; neither count goes below 0.
 */
public class MessageCounter {

	private static MessageCounter instance = null;

	private int unreadMessageCount = 0;

	private int unreadNotificationCount = 0;

	public static synchronized MessageCounter getInstance() {
		if (instance == null) {
			instance = new MessageCounter();
		}
		return instance;
	}

	public synchronized int getUnreadMessageCount() {
		return unreadMessageCount;
	}

	public synchronized void setCounts(int messageCount, int notificationCount) {
		unreadMessageCount = messageCount;
		unreadNotificationCount = notificationCount;
	}

	public synchronized void onMessageRead() {
		if (unreadMessageCount > 0) {
			unreadMessageCount--;
		}
	}

	public synchronized void onNotificationRead() {
		if (unreadNotificationCount > 0) {
			unreadNotificationCount--;
		}
	}
}
