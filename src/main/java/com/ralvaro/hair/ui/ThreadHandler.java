package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes a page of the circle's threads. A page asked from offset 0 replaces the list, later pages
 * are added after it; the reply's mark is the offset of the next page.
 */
class ThreadHandler extends Handler {
	final CircleActivity activity;

	ThreadHandler(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_threads_success: {
			activity.loading = false;
			activity.loadingDialog.dismiss();
			activity.postList.onRefreshComplete();
			ListPostsResponse response = (ListPostsResponse) msg.obj;
			if (activity.pageOffset == 0) {
				activity.threads.clear();
			}
			if (response.getThreads() != null) {
				activity.threads.addAll(response.getThreads());
			}
			activity.pageOffset = response.getMark();
			activity.threadAdapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_threads_failure: {
			activity.loading = false;
			activity.loadingDialog.dismiss();
			activity.postList.onRefreshComplete();
			if (msg.obj != null) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
		}
			break;
		default:
			break;
		}
	}
}
