package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListShowPostsResponse;
import com.ralvaro.hair.http.HttpException;
import com.ralvaro.hair.util.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Takes the pages of shows and the likes to the list. A first page replaces the list, a later one
 * is appended; the response's mark is the cursor of the next page, 0 when there is none. Holds the
 * activity weakly; messages after it is gone are dropped.
 */
class ShowOffHandler extends Handler {

	private WeakReference<ShowOffListActivity> activityRef = null;

	ShowOffHandler(ShowOffListActivity activity) {
		activityRef = new WeakReference<ShowOffListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ShowOffListActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		switch (msg.what) {
		case R.id.msg_load_shows_success: {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.onRefreshComplete();
			ListShowPostsResponse response = (ListShowPostsResponse) msg.obj;
			if (response.getThreads() != null) {
				if (response.getPage() <= 1) {
					activity.items.clear();
				}
				activity.items.addAll(response.getThreads());
				activity.adapter.notifyDataSetChanged();
			}
			activity.lastLoadTime = response.getMark();
			activity.footerView.setState(response.getMark() != 0 ? 0 : 2);
		}
			break;
		case R.id.msg_load_shows_failure:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.listView.onRefreshComplete();
			activity.footerView.setState(activity.lastLoadTime != 0 ? 0 : 2);
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			} else {
				ToastUtil.show(activity, R.string.server_error);
			}
			break;
		case R.id.user_like_failed:
			if (msg.obj instanceof HttpException) {
				HttpException.showError(activity, (HttpException) msg.obj);
			} else {
				ToastUtil.show(activity, R.string.server_error);
			}
			break;
		default:
			break;
		}
	}
}
