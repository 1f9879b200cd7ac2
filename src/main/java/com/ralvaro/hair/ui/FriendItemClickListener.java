package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped friend of WeiboFriendsActivity goes back to the share screen as "at_name".
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final WeiboFriendsActivity activity;

	FriendItemClickListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row comes after the friends and picks nobody.
		if (position < activity.friends.size()) {
			Intent data = new Intent();
			data.putExtra("at_name", activity.friends.get(position).getScreenName());
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
