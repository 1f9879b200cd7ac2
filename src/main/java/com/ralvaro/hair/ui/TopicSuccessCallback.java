package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.ListFeatureTopicResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Stores a page of past topics under the key its request was sent with, the cursor at that time;
 * the reply's mark is the cursor of the next page.
 */
class TopicSuccessCallback implements ResponseCallback<ListFeatureTopicResponse> {
	final DiscoveryHistoryActivity activity;
	final String dateKey;

	TopicSuccessCallback(DiscoveryHistoryActivity activity) {
		this.activity = activity;
		this.dateKey = String.valueOf(activity.pageCursor);
	}

	@Override
	public void onResponse(ListFeatureTopicResponse response, boolean success) {
		activity.listView.setRefreshing(false);
		activity.listView.setLoading(false);
		activity.storeTopics(response.getFeatureTopicList(), dateKey);
		activity.pageCursor = response.getMark();
		activity.listView.setHasMore(response.getFeatureTopicList() != null
				&& response.getFeatureTopicList().size() > 0);
		activity.adapter.notifyDataSetChanged();
	}
}
