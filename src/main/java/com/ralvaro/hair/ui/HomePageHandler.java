/*
 * Handles the result of a recommended-forum load. A success rebuilds forumList and the flat items
 * list that HomePageAdapter reads. A failure only ends the refresh and shows the error.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListRecommendPostsResponse;
import com.ralvaro.hair.api.RecForumResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the recommended forums that ForumModel.requestForums delivers and lists each forum
 * followed by its threads.
 */
class HomePageHandler extends Handler {
	final HomePageActivity activity;

	HomePageHandler(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_request_forums_success: {
			activity.refreshView.onRefreshComplete();
			ListRecommendPostsResponse response = (ListRecommendPostsResponse) msg.obj;
			// Both lists are cleared first, so each success replaces the page instead of adding to
			// it.
			activity.forumList.clear();
			if (response.getRecForumList() != null) {
				activity.forumList.addAll(response.getRecForumList());
			}
			activity.items.clear();
			// Forums and their threads go into one list in order; forum A with two threads and
			// forum B with none give A, A's two threads, then B.
			for (RecForumResponse forum : activity.forumList) {
				activity.items.add(forum);
				if (forum.getThreadList() != null) {
					activity.items.addAll(forum.getThreadList());
				}
			}
			activity.adapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_request_forums_failure: {
			activity.refreshView.onRefreshComplete();
			// A failure that carries no exception ends the refresh without showing an error.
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
