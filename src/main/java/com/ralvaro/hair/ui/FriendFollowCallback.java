package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetMyAttentionListResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * A page of the users who follow FriendActivity's user. A page read from cursor 0 replaces the
 * list; the cursor becomes the server's mark, 0 once all are loaded.
 */
class FriendFollowCallback implements ResponseCallback<GetMyAttentionListResponse> {
	final FriendActivity activity;

	FriendFollowCallback(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetMyAttentionListResponse response, boolean success) {
		if (activity.followCursor == 0) {
			activity.followList.clear();
		}
		AttentionCallback.addUsers(activity.followList, response);
		activity.followCursor = response.getMark();
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		activity.adapter.notifyDataSetChanged();
	}
}
