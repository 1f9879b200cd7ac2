package com.ralvaro.hair.ui;

import com.ralvaro.hair.api.GetMyAttentionListResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.network.request.ResponseCallback;

import java.util.List;

/**
 * A page of the users FriendActivity's user follows. A page read from cursor 0 replaces the
 * list; the cursor becomes the server's mark, 0 once all are loaded.
 */
class AttentionCallback implements ResponseCallback<GetMyAttentionListResponse> {
	final FriendActivity activity;

	AttentionCallback(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetMyAttentionListResponse response, boolean success) {
		if (activity.attentionCursor == 0) {
			activity.attentionList.clear();
		}
		addUsers(activity.attentionList, response);
		activity.attentionCursor = response.getMark();
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		activity.adapter.notifyDataSetChanged();
	}

	/**
	 * The list answers carry the users' full info; the screen keeps their basic info.
	 */
	static void addUsers(List<UserBasicInfoBean> users, GetMyAttentionListResponse response) {
		if (response.getUserList() == null) {
			return;
		}
		for (HairStylistInfoItem item : response.getUserList()) {
			UserBasicInfoBean user = new UserBasicInfoBean();
			user.setUID(item.getUid());
			user.setUserName(item.getUserName());
			user.setAvatarURL(item.getAvatarURL());
			user.setOrgAvatarURL(item.getOrgAvatarURL());
			user.setRole(item.getRole());
			user.setRegionId(item.getRegionId());
			user.setLevel(item.getLevel());
			user.setExperience(item.getExperience());
			users.add(user);
		}
	}
}
