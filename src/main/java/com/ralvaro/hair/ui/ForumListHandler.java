/*
 * Runs on the looper it is given and applies the result of a forum load to ForumListActivity.
 * Success and failure both end the pull refresh and hide the loading panel. Only a success changes
 * the list that the adapter shows.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ForumResponse;
import com.ralvaro.hair.http.HttpException;

import java.util.List;

/**
 * Replaces the forum list with the loaded forums.
 */
class ForumListHandler extends Handler {
	final ForumListActivity activity;

	ForumListHandler(Looper looper, ForumListActivity activity) {
		super(looper);
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_forums_success: {
			activity.listView.onRefreshComplete();
			activity.loadingPanel.setVisibility(View.GONE);
			// Clearing before adding makes each success replace the list instead of appending, so
			// a refresh does not show forums twice.
			activity.forums.clear();
			activity.forums.addAll((List<ForumResponse>) msg.obj);
			activity.forumAdapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_forums_failure: {
			activity.listView.onRefreshComplete();
			activity.loadingPanel.setVisibility(View.GONE);
			// A failure message may carry no exception; then the loading simply ends and no error
			// is shown.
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
