/*
 * Starts a version check off the calling thread by submitting a CheckVersionTask to the shared
 * TaskExecutor.
 */
package com.ralvaro.hair.update;

import android.content.Context;

import com.ralvaro.hair.task.TaskExecutor;

public class VersionUpdater {

	public static final void checkVersion(final Context context,
			final VersionCallback cb) {
		TaskExecutor.getInstance().execute(new CheckVersionTask(context, cb));
	}

}
