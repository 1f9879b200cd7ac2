/*
 * Receives feed-loading results and applies them to the user home page. A success message merges a
 * MyProductFeedsResponse into the activity's feeds and paging mark, then redraws the list. A
 * failure shows the HttpException. The activity is held weakly, so a pending message does not keep
 * a finished activity alive, and messages that arrive after it is gone are dropped.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.MyProductFeedsResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class FeedHandler extends Handler {
	WeakReference<UserHomePageActivity> activityRef;

	public FeedHandler(UserHomePageActivity activity) {
		this.activityRef = new WeakReference<UserHomePageActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		final UserHomePageActivity activity = activityRef.get();
		if (activity != null) {
			super.handleMessage(msg);

			switch (msg.what) {
			case R.id.my_product_feed_success:
				// The refresh indicator is stopped on both outcomes, even when msg.obj is null.
				activity.listView.onRefreshComplete();

				if (msg.obj != null) {
					MyProductFeedsResponse response = (MyProductFeedsResponse) msg.obj;

					// An offset of 0 means a first load or a refresh, so the old feeds are
					// replaced instead of appended to.
					if (0 == activity.pageOffset) {
						activity.feeds.clear();
					}

					if (null != response.getFeedList()) {
						activity.feeds.addAll(response.getFeedList());
					}

					// 记录分页信息
					activity.pageOffset  = response.getMark();

					activity.adapter.notifyDataSetChanged();

					// A mark of 0 is taken as the last page, so only pull-down refresh stays
					// enabled. Any other mark also enables pulling up to load more.
					if (0L == response.getMark()) {
						activity.listView.setMode(Mode.PULL_FROM_START);
					} else {
						activity.listView.setMode(Mode.BOTH);
					}
				}
				break;
			case R.id.my_product_feed_failed:
				activity.listView.onRefreshComplete();

				if (msg.obj != null) {
					HttpException.showError(activity, (HttpException) msg.obj);
				}

				break;
			}

		}
	}
}
