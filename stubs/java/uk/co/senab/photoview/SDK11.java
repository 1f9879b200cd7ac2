package uk.co.senab.photoview;

import android.os.AsyncTask;

/* Stand-in for an API 11 helper the app expects beside PhotoView (not in the library): runs a
 * task on AsyncTask's thread pool. */
public class SDK11 {
	public static void executeOnThreadPool(AsyncTask<Void, ?, ?> task) {
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
