/*
 * Lists the user's Weibo friends. It takes them from the shared WeiboFriendsCache when that holds
 * any, and otherwise requests them through the Weibo FriendshipsAPI. onCreate must fetch the
 * UserSession before initViews, which reads the session's token, expiry and uid, and initViews
 * must run before initListeners, which attaches to the footer and list it creates. Request results
 * go to friendsListener, a FriendsRequestListener given this activity, and dismissLoading closes
 * the progress dialog shown while the first request runs.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.WeiboUserInfoResponse;
import com.ralvaro.hair.share.WeiboFriendsCache;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.session.UserSession;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.api.FriendshipsAPI;
import com.weibo.sdk.android.net.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class WeiboFriendsActivity extends SherlockBaseActivity implements
		View.OnClickListener {

	/**
	 * Launched for a result, so the calling activity receives the outcome under requestCode.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, WeiboFriendsActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Paging position passed to FriendshipsAPI.friends; starts at 0 and is replaced by the cached
	 * cursor when that is non-zero.
	 */
	int cursor = 0;
	ListView friendsListView = null;
	FooterView footerView = null;
	private ProgressDialog loadingDialog = null;

	UserSession account = null;
	List<WeiboUserInfoResponse> friends = new ArrayList<WeiboUserInfoResponse>();

	WeiboFriendsAdapter friendsAdapter = null;

	FriendshipsAPI friendshipsApi = null;

	WeiboFriendsCache friendCache = null;

	RequestListener friendsListener = new FriendsRequestListener(this);

	private void initViews() {
		setContentView(R.layout.weibo_friends);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		friendsListView = (ListView) findViewById(R.id.weibo_friends_listview);

		footerView = new FooterView(this);
		friendsListView.addFooterView(footerView);
		// The footer starts in state 2 and is switched to state 0 only when a cached, non-zero
		// cursor is found.
		footerView.setState(2);

		Oauth2AccessToken accessToken = new Oauth2AccessToken(
				account.getWeiboToken(), account.getWeiboExpiresIn());
		friendshipsApi = new FriendshipsAPI(accessToken);
		friendCache = WeiboFriendsCache.getInstance();
		// A null or empty cache falls through to a network request; a non-empty one is shown at
		// once with no request and no dialog.
		if (friendCache.getWeiboFriends() != null
				&& friendCache.getWeiboFriends().size() != 0) {
			friends = friendCache.getWeiboFriends();
			friendsAdapter = new WeiboFriendsAdapter(this, friends);
			friendsListView.setAdapter(friendsAdapter);
			if (friendCache.getWeiboFriendsCursor() != 0) {
				cursor = friendCache.getWeiboFriendsCursor();
				footerView.setState(0);
			}
		} else if (!account.getWeiboUid().isEmpty()) {
			// Asks for up to 100 friends from the current cursor; this method creates no
			// friendsAdapter on this path.
			friendshipsApi
					.friends(Long.parseLong(account.getWeiboUid()), 100,
							cursor, true, friendsListener);
			loadingDialog = ProgressDialog.show(WeiboFriendsActivity.this,
					getString(R.string.hint_info_text), getString(R.string.loading_more));

		}
	}

	private void initListeners() {
		footerView.setOnClickListener(new WeiboFriendsFooterClickListener(
				this));

		friendsListView
				.setOnItemClickListener(new FriendItemClickListener(
						this));
	}

	final void dismissLoading() {
		// The null check covers the cached path, where no dialog was ever shown.
		if (null != loadingDialog && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		account = UserSession.getInstance();

		initViews();
		initListeners();
	}


	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		// Only the action-bar home item is handled, by finishing; every other item goes to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	
}
