package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes a page of threads for the current tab. The first page (page 0 before it) replaces the
 * list, later pages are added after it; the reply's mark is the cursor of the next page.
 */
class ForumHandler extends Handler {
	final ForumActivity activity;

	ForumHandler(ForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// arg1 is the tab the page was asked for; a reply for a tab the user has left is dropped.
		if (msg.arg1 != activity.currentTab) {
			return;
		}
		switch (msg.what) {
		case R.id.msg_load_threads_success: {
			activity.loading = false;
			activity.listView.onRefreshComplete();
			activity.loadingPanel.setVisibility(View.GONE);
			ListPostsResponse response = (ListPostsResponse) msg.obj;
			if (activity.page == 0) {
				activity.threads.clear();
			}
			if (response.getThreads() != null) {
				activity.threads.addAll(response.getThreads());
			}
			activity.page++;
			activity.lastId = response.getMark();
			activity.threadAdapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_threads_failure: {
			activity.loading = false;
			activity.listView.onRefreshComplete();
			activity.loadingPanel.setVisibility(View.GONE);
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
