package com.ralvaro.hair.task;

/**
 * The Runnable that screens hand to {@link TaskExecutor}: it runs the wrapped job.
 */
public class RequestJob implements Runnable {

	private final Runnable job;

	public RequestJob(Runnable job) {
		this.job = job;
	}

	@Override
	public void run() {
		job.run();
	}
}
