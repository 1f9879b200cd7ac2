/*
 * Copies the topic-info response into FeatureTopicDetailActivity's fields, then rebuilds the
 * derived state and refreshes both the list adapter and the banner adapter.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetFeatureTopicInfoResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * Shows the loaded topic: its items, pictures and header, and keeps what a share of it says.
 */
class TopicInfoCallback implements ResponseCallback<GetFeatureTopicInfoResponse> {
	final FeatureTopicDetailActivity activity;

	TopicInfoCallback(FeatureTopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetFeatureTopicInfoResponse response, boolean success) {
		activity.loadingDialog.dismiss();
		// A null topic keeps the one already set, while the three share fields below are
		// overwritten even when they are null.
		if (response.getFeatureTopic() != null) {
			activity.topic = response.getFeatureTopic();
		}
		activity.shareTitle = response.getShareTitle();
		activity.shareContent = response.getShareDesc();
		activity.shareUrl = response.getShareURL();
		activity.topicLoaded = true;
		// The list items are rebuilt and collectPics and bindTopic run before either adapter is
		// told to redraw, so the redraw reads the new state.
		activity.buildListItems();
		activity.collectPics();
		activity.bindTopic();
		activity.listAdapter.notifyDataSetChanged();
		activity.bannerAdapter.notifyDataSetChanged();
	}
}
