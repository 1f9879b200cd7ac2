package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetWorkDetailsResponse;
import com.ralvaro.hair.api.ShareInfo;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;

/**
 * A destination picked in WorkDetailActivity's share panel shares the shown work's link there,
 * once its details are loaded, and closes the panel.
 */
class ShareDestinationClickListener implements ShareDestinationAdapter.OnDestinationClickListener {
	final WorkDetailActivity activity;

	ShareDestinationClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDestinationClick(int destination) {
		activity.dismissSharePopup();
		WorkCacheEntry entry = activity.workCache.get(activity.workId);
		GetWorkDetailsResponse workDetail = entry == null ? null : entry.workDetail;
		if (workDetail == null || workDetail.getShareInfo() == null) {
			return;
		}
		ShareInfo shareInfo = workDetail.getShareInfo();
		String title = workDetail.getStylist() == null ? "" : workDetail.getStylist().getUserName();
		activity.shareHelper.share(destination, title, shareInfo.getContent(), shareInfo.getUrl(),
				activity.shareListener);
	}
}
