/*
 * Applies product list results to the activity on its handler thread. On success it pages products
 * into the activity's list, moves the cursor and sets whether more products can be pulled; on
 * failure it shows the error. The weak reference lets the activity be collected, after which
 * messages are dropped.
 */
package com.ralvaro.hair.ui;

import android.os.Handler;
import android.os.Message;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListProductsByCategoryResponse;
import com.ralvaro.hair.http.HttpException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.lang.ref.WeakReference;

class ProductListHandler extends Handler {

	WeakReference<ProductListActivity> activityRef = null;

	ProductListHandler(final ProductListActivity activity) {
		activityRef = new WeakReference<ProductListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ProductListActivity activity = activityRef.get();
		if (activity != null) {
			super.handleMessage(msg);
			switch (msg.what) {
			case R.id.list_product_by_category_success:
				activity.sessionManager.dismiss();
				activity.listView.onRefreshComplete();
				if (msg.obj != null) {
					ListProductsByCategoryResponse response = (ListProductsByCategoryResponse) msg.obj;
					// A zero cursor marks a first-page load, which replaces the list; the cursor
					// is read here before it is overwritten below.
					if (activity.cursor == 0L) {
						activity.products.clear();
					}
					activity.products.addAll(response.getProductList());
					activity.productAdapter.notifyDataSetChanged();
					activity.cursor = response.getMark();
					// A nonzero mark keeps pull-from-end enabled for loading the next page; a zero
					// mark turns pulling off.
					if (response.getMark() != 0L) {
						activity.listView
								.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
					} else {
						activity.listView
								.setMode(PullToRefreshBase.Mode.DISABLED);
					}
				}
				break;
			case R.id.list_product_by_category_failure:
				activity.sessionManager.dismiss();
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

}
