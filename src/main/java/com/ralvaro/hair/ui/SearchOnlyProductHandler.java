/*
 * Message handler for the product-only search screen. It holds the activity weakly so a pending
 * result does not keep it alive, and drops messages that arrive after the activity is gone. A
 * success message ends the pull-to-refresh, adds a page of products and stores the response's mark
 * as the next offset. A failure message ends the refresh and shows the error it carries.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.SearchResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.lang.ref.WeakReference;

class SearchOnlyProductHandler extends Handler {

	WeakReference<SearchOnlyProductActivity> activityRef;

	public SearchOnlyProductHandler(SearchOnlyProductActivity activity) {
		this.activityRef = new WeakReference<SearchOnlyProductActivity>(
				activity);
	}

	@Override
	public void handleMessage(Message msg) {
		SearchOnlyProductActivity activity = activityRef.get();
		if (activity == null) {
			return;
		}

		super.handleMessage(msg);

		switch (msg.what) {
		case R.id.search_success:
			activity.listView.onRefreshComplete();

			if (msg.obj != null) {
				SearchResponse response = (SearchResponse) msg.obj;
				// An offset of 0 means this is the first page, so the old list is replaced rather
				// than extended.
				if (activity.pageOffset == 0) {
					activity.products.clear();
				}

				// The returned mark becomes the offset for the next request. A mark of 0 also
				// turns off paging, and it would make the next success be treated as a first page
				// again.
				activity.pageOffset = response.getMark();
				activity.products.addAll(response.getProductList());
				activity.adapter.notifyDataSetChanged();

				if (0 == response.getMark()) {
					// 没有更多了
					activity.listView.setMode(Mode.DISABLED);
				} else {
					activity.listView.setMode(Mode.PULL_FROM_END);
				}
			}

			break;
		case R.id.search_failure:
			activity.listView.onRefreshComplete();

			if (msg.obj != null) {
				HttpException.showError(activity, (HttpException) msg.obj);
			}
			break;
		default:
			break;
		}
	}

}
