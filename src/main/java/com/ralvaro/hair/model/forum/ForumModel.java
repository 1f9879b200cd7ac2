package com.ralvaro.hair.model.forum;

import android.content.Context;
import android.os.Handler;

import com.ralvaro.hair.task.TaskExecutor;

/**
 * Queues forum requests on the TaskExecutor. Results arrive later as messages to the given
 * handler.
 */
public class ForumModel {

	/**
	 * Tasks read this context when they create their HttpClient.
	 */
	Context context = null;

	public ForumModel(Context context) {
		this.context = context;
	}

	/**
	 * Loads the recommended forums, each with its threads.
	 */
	public void requestForums(Handler handler) {
		TaskExecutor.getInstance().execute(
				new RequestForumsTask(this, handler));
	}

}
