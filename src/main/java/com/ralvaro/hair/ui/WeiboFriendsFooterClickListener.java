package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The load-more footer of WeiboFriendsActivity asks for the next 100 friends while there are more.
 */
class WeiboFriendsFooterClickListener implements View.OnClickListener {
	final WeiboFriendsActivity activity;

	WeiboFriendsFooterClickListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cursor != 0) {
			activity.footerView.setState(1);
			activity.friendshipsApi.friends(Long.parseLong(activity.account.getWeiboUid()), 100,
					activity.cursor, true, activity.friendsListener);
		}
	}
}
