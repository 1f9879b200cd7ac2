package com.ralvaro.hair.ui;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListMySessionResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.UiUtil;

/**
 * Shows a loaded page of private message sessions. A page asked for without a cursor replaces
 * the list, a later one is appended; the reply's mark is the cursor of the next page.
 */
class FetchCallback implements ResponseCallback<ListMySessionResponse> {

	final PrivateMessageSessionActivity activity;

	FetchCallback(PrivateMessageSessionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ListMySessionResponse response, boolean success) {
		activity.loadingHelper.dismiss();
		activity.listView.onRefreshComplete();
		if (!success) {
			UiUtil.showToast(activity, R.string.server_error);
			return;
		}
		if (activity.messageCursor == 0) {
			activity.messages.clear();
		}
		if (response.getPms() != null) {
			activity.messages.addAll(response.getPms());
		}
		activity.messageCursor = response.getMark();
		activity.adapter.notifyDataSetChanged();
	}
}
