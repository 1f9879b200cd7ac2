package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyAttentionListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * A page of MyAttentionListActivity's users: added to the list, and the footer offers more while
 * the server returns a mark.
 */
class AttentionListCallback implements ResponseCallback<GetMyAttentionListResponse> {
	final MyAttentionListActivity activity;

	AttentionListCallback(MyAttentionListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetMyAttentionListResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		if (success) {
			if (response.getUserList() != null) {
				activity.items.addAll(response.getUserList());
			}
			activity.lastId = response.getMark();
			activity.adapter.notifyDataSetChanged();
		} else {
			ToastUtil.show(activity, R.string.network_not_avilable);
		}
		activity.loadMoreView.setState(activity.lastId != 0 ? 0 : 2);
	}
}
