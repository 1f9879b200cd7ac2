package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetBlogLoveListResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages of FavBlogListActivity's loved blogs. A first page (asked for with cursor 0)
 * replaces the blogs, a later one adds to them; pulling up stays possible while the server has
 * more.
 */
class RefreshHandler extends Handler {
	final FavBlogListActivity activity;

	RefreshHandler(FavBlogListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.progressPanel.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		switch (msg.what) {
		case R.id.msg_load_blogs_success: {
			GetBlogLoveListResponse response = (GetBlogLoveListResponse) msg.obj;
			if (activity.lastBlogId == 0) {
				activity.blogs.clear();
			}
			if (response.getBlogs() != null) {
				activity.blogs.addAll(response.getBlogs());
			}
			activity.lastBlogId = response.getMark();
			activity.listView.setMode(activity.blogs.size() < response.getTotalNumber() ? Mode.BOTH
					: Mode.PULL_FROM_START);
			activity.blogAdapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_blogs_failure:
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
