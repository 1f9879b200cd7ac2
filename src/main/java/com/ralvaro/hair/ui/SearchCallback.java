package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetProductListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * Adds a page of found products; the reply's mark is where the next page starts, and the empty
 * view shows while nothing was found.
 */
class SearchCallback implements ResponseCallback<GetProductListResponse> {
	final SearchResultActivity activity;

	SearchCallback(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetProductListResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		if (!success) {
			ToastUtil.show(activity, R.string.network_not_avilable);
			return;
		}
		if (response.getProductList() != null) {
			activity.products.addAll(response.getProductList());
		}
		activity.pageOffset = response.getMark();
		activity.setEmptyVisible(activity.products.isEmpty());
		activity.resultAdapter.notifyDataSetChanged();
	}
}
