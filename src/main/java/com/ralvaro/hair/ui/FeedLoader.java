package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListFeedResponse;
import com.ralvaro.hair.http.HttpException;

/**
 * Takes the pages of FeedListActivity's feed. A first page (asked for with mark 0) replaces the
 * entries, a later one adds to them; the footer offers more while fewer are loaded than the
 * server's total.
 */
class FeedLoader extends Handler {
	final FeedListActivity activity;

	FeedLoader(FeedListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.progressPanel.setVisibility(View.GONE);
		activity.listView.onRefreshComplete();
		switch (msg.what) {
		case R.id.msg_load_feed_success: {
			ListFeedResponse response = (ListFeedResponse) msg.obj;
			if (msg.arg1 == 1) {
				activity.feedItems.clear();
			}
			if (response.getFeedList() != null) {
				activity.feedItems.addAll(response.getFeedList());
			}
			activity.pageMark = response.getMark();
			activity.footerView.setState(
					activity.feedItems.size() < response.getTotalNumber() ? 0 : 2);
			activity.adapter.notifyDataSetChanged();
		}
			break;
		case R.id.msg_load_feed_failure:
			activity.footerView.setState(activity.pageMark != 0L ? 0 : 2);
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}
}
