package com.ralvaro.hair.session;

import com.ralvaro.hair.task.TaskExecutor;

/**
 * One poll for unread private messages, run on the main thread; it queues the next one.
 */
class PollRunnable implements Runnable {

	final UserSession session;

	PollRunnable(UserSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		TaskExecutor.getInstance().execute(new UnreadCheckTask(session));
		session.handler.postDelayed(this, UserSession.POLL_INTERVAL);
	}
}
