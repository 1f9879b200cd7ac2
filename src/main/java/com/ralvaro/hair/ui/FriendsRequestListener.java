package com.ralvaro.hair.ui;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.WeiboUserInfoResponse;
import com.ralvaro.hair.share.WeiboFriendsCache;
import com.ralvaro.hair.util.ToastUtil;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.List;

/**
 * Weibo's answer to WeiboFriendsActivity's friends request: a page of users and the cursor of the
 * next one (0 at the end). The friends so far are kept in WeiboFriendsCache for the next visit.
 * Weibo answers on its own thread, so the list is changed on the main thread.
 */
class FriendsRequestListener implements RequestListener {
	final WeiboFriendsActivity activity;

	FriendsRequestListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(final String response) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				JSONObject page = JSON.parseObject(response);
				List<WeiboUserInfoResponse> users = JSON.parseArray(page.getString("users"),
						WeiboUserInfoResponse.class);
				if (users != null) {
					activity.friends.addAll(users);
				}
				activity.cursor = page.getIntValue("next_cursor");
				if (activity.friendsAdapter == null) {
					activity.friendsAdapter = new WeiboFriendsAdapter(activity, activity.friends);
					activity.friendsListView.setAdapter(activity.friendsAdapter);
				} else {
					activity.friendsAdapter.notifyDataSetChanged();
				}
				activity.footerView.setState(activity.cursor != 0 ? 0 : 2);
				WeiboFriendsCache.getInstance().setWeiboFriends(activity.friends, activity.cursor);
				activity.dismissLoading();
			}
		});
	}

	@Override
	public void onIOException(IOException e) {
		onFailure();
	}

	@Override
	public void onError(WeiboException e) {
		onFailure();
	}

	private void onFailure() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.dismissLoading();
				activity.footerView.setState(activity.cursor != 0 ? 0 : 2);
				ToastUtil.show(activity, R.string.network_not_avilable);
			}
		});
	}
}
