/*
 * On its own thread, sleeps POLL_INTERVAL and then calls fetchNewMessages. The fetch therefore
 * runs off the UI thread.
 */
package com.ralvaro.hair.ui;

/**
 * Asks for the chat's new messages every few seconds until stopPolling.
 */
class MessagePollThread extends Thread {

	static final long POLL_INTERVAL = 5000;

	final SixinChatActivity activity;

	private volatile boolean polling = true;

	MessagePollThread(SixinChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (polling) {
			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			// Checked again after waking, so a stop that comes during the sleep skips the fetch.
			if (polling) {
				activity.fetchNewMessages();
			}
		}
	}

	void stopPolling() {
		polling = false;
		interrupt();
	}
}
