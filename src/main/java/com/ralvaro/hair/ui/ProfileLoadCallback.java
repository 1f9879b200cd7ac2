/*
 * Handler for UserPageActivity that picks its work by msg.what and reads msg.obj as the response.
 * Threads and comments share one mark, totalNum and currentCount, so switching list restarts from
 * the same cursor. Each page success updates the list, the counters and the adapter, then calls
 * onLoadMoreFinished with whether the returned mark is 0. Failures leave the data unchanged.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyCommentsResponse;
import com.ralvaro.hair.api.GetUserLoveListResponse;
import com.ralvaro.hair.api.GetUserPostsAndCommentNumResponse;
import com.ralvaro.hair.api.ListPostsResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the answers to UserPageActivity's loads: the numbers in the header, the loved works, and
 * the pages of the user's posts and comments. A page read from mark 0 replaces its list, and the
 * footer offers more while the server returns a mark.
 */
class ProfileLoadCallback extends Handler {
	final UserPageActivity activity;

	ProfileLoadCallback(UserPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_counts_success: {
			GetUserPostsAndCommentNumResponse counts = (GetUserPostsAndCommentNumResponse) msg.obj;
			// Posts and comments fill separate header fields, e.g. 3 posts and 5 comments show "3"
			// and "5".
			activity.postsText.setText("" + counts.getPostsNum());
			activity.commentsText.setText("" + counts.getCommentsNum());
		}
			break;
		case R.id.msg_load_fav_styles_success: {
			GetUserLoveListResponse loves = (GetUserLoveListResponse) msg.obj;
			// The loved list is replaced whole; a null works list leaves it empty and the count
			// shows "0".
			activity.workLoves.clear();
			if (loves.getWorksList() != null) {
				activity.workLoves.addAll(loves.getWorksList());
			}
			activity.workLoveAdapter.notifyDataSetChanged();
			activity.favStylesText.setText("" + activity.workLoves.size());
		}
			break;
		case R.id.msg_load_posts_success: {
			ListPostsResponse page = (ListPostsResponse) msg.obj;
			// The mark is checked before it is overwritten below, so it still tells whether this
			// page began a fresh load.
			if (activity.mark == 0) {
				activity.threads.clear();
			}
			if (page.getThreads() != null) {
				activity.threads.addAll(page.getThreads());
			}
			// The returned mark starts the next request; a mark of 0 passes true to
			// onLoadMoreFinished below.
			activity.mark = page.getMark();
			activity.totalNum = page.getTotalNumber();
			// currentCount follows the size of the whole list, not the size of this page.
			activity.currentCount = activity.threads.size();
			activity.threadAdapter.notifyDataSetChanged();
			activity.onLoadMoreFinished(activity.mark == 0);
		}
			break;
		case R.id.msg_load_comments_success: {
			GetMyCommentsResponse page = (GetMyCommentsResponse) msg.obj;
			// Comments share the threads' mark, so a page read at mark 0 replaces the comments
			// list.
			if (activity.mark == 0) {
				activity.comments.clear();
			}
			if (page.getReplies() != null) {
				activity.comments.addAll(page.getReplies());
			}
			activity.mark = page.getMark();
			activity.totalNum = page.getTotalNumber();
			activity.currentCount = activity.comments.size();
			activity.commentAdapter.notifyDataSetChanged();
			activity.onLoadMoreFinished(activity.mark == 0);
		}
			break;
		case R.id.msg_load_posts_failure:
		case R.id.msg_load_comments_failure:
			// The lists and the mark stay as they were; onLoadMoreFinished still runs so the
			// footer stops loading.
			activity.onLoadMoreFinished(activity.mark == 0);
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
