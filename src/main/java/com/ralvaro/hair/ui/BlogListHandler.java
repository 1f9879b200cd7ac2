package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyBlogListResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages of StylistBlogListActivity's blogs, and the answers to its loves. A first page
 * (asked for with offset 0) replaces the blogs, a later one adds to them; pulling up stays
 * possible while the server has more.
 */
class BlogListHandler extends Handler {
	final StylistBlogListActivity activity;

	BlogListHandler(StylistBlogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case R.id.msg_load_blogs_success: {
			GetMyBlogListResponse response = (GetMyBlogListResponse) msg.obj;
			if (activity.offset == 0L) {
				activity.blogs.clear();
			}
			if (response.getBlogs() != null) {
				activity.blogs.addAll(response.getBlogs());
			}
			activity.offset = response.getMark();
			activity.listView.setMode(activity.blogs.size() < response.getTotalNumber() ? Mode.BOTH
					: Mode.PULL_FROM_START);
			activity.adapter.notifyDataSetChanged();
			finishLoading();
		}
			break;
		case R.id.msg_load_blogs_failure:
			finishLoading();
			showError(msg);
			break;
		case R.id.msg_love_failure:
		case R.id.msg_cancel_love_failure:
			showError(msg);
			break;
		default:
			break;
		}
	}

	private void finishLoading() {
		activity.progressPanel.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
	}

	private void showError(Message msg) {
		if (msg.obj instanceof HttpException) {
			HttpException.showError(activity, (HttpException) msg.obj);
		}
	}
}
