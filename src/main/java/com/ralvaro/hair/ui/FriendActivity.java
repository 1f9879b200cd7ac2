/*
 * Shows a user's attention and follow lists in two tabs, fetched through the shared RequestManager
 * with pull-to-refresh and paging. onCreate reads the user and the starting tab from the launch
 * Intent, builds the views, sends both list requests at once and shows a loading dialog. Each tab
 * keeps its own cursor, and tabIndex decides which list refresh and load-more act on. Switching
 * tabs only redraws the adapter and sends no request. Responses and errors go to callback objects
 * built around this activity.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyAttentionListResponse;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.network.request.GetAttentionRequest;
import com.ralvaro.hair.network.request.GetFollowRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.update.UserPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FriendActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		RadioGroup.OnCheckedChangeListener, LoadingListener,
		NavigationListener {
	TitleBar titleBar;

	Picasso imageLoader;
	RequestManager requestQueue = RequestManager.getInstance();

	RadioGroup tabGroup;

	RadioButton attentionButton;

	RadioButton followButton;

	TextView emptyView;

	SwipeRefreshListView listView;

	/**
	 * Paging cursor for the attention tab; 0 means the first page, and onLoadMore requests more
	 * only while it is non-zero.
	 */
	Long attentionCursor = 0l;

	Long followCursor = 0l;

	ProfileModel profileModel;

	UserBasicInfoBean user = null;
	
	/**
	 * 0 selects the attention tab and any other value selects the follow tab; it comes from the
	 * "extra_tab" extra and is then updated by onCheckedChanged.
	 */
	int tabIndex = 0;
	
	LoadingDialog loadingDialog;

	List<UserBasicInfoBean> attentionList = new ArrayList<UserBasicInfoBean>();

	List<UserBasicInfoBean> followList = new ArrayList<UserBasicInfoBean>();

	/**
	 * Set in onCreate when the shown user's UID equals the stored UID; in the shown code it only
	 * changes the title.
	 */
	boolean isSelf = false;

	/**
	 * The same callback instance serves the first load, refreshes and later pages of the attention
	 * list.
	 */
	ResponseCallback<GetMyAttentionListResponse> attentionCallback = new AttentionCallback(
			this);

	ResponseCallback<GetMyAttentionListResponse> followCallback = new FriendFollowCallback(
			this);

	com.b.a.v errorListener = new FriendErrorListener(this);

	BaseAdapter adapter = new FriendAdapter(this);

	/**
	 * The keys "extra_user" and "extra_tab" must match what onCreate reads back; the slide
	 * animation is applied after the start call.
	 */
	public static void launch(Activity context, UserBasicInfoBean user, int tabIndex) {
		Intent intent = new Intent(context, FriendActivity.class);
		intent.putExtra("extra_user", user);
		intent.putExtra("extra_tab", tabIndex);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	public static void launchFromFragment(Fragment fragment,
			UserBasicInfoBean user, int tabIndex) {
		launch(fragment.getActivity(), user, tabIndex);
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.friend_activity);
	}

	@Override
	public void onNextBtnClick() {
		// do nothing
	}

	@Override
	public void onTitleClick() {
		// do nothing
	}

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	/**
	 * Needs a non-null user, which onCreate guarantees before any load runs; the request starts at
	 * whatever attentionCursor currently holds.
	 */
	public void loadAttention() {
		requestQueue.send(new GetAttentionRequest(attentionCallback, errorListener)
				.setCursor(attentionCursor).setUserId(user.getUID()));
	}

	public void loadFollow() {
		requestQueue.send(new GetFollowRequest(followCallback, errorListener)
				.setCursor(followCursor).setUserId(user.getUID()));
	}

	public void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		if (isSelf) {
			titleBar.setTitle("我的好友");
		} else {
			titleBar.setTitle(user.getUserName() + "的好友");
		}
		tabGroup = (RadioGroup) findViewById(R.id.radio_group);
		// The tab is checked before the listener is attached, so this initial selection does not
		// fire onCheckedChanged.
		if(tabIndex == 0){
			tabGroup.check(R.id.attention);
		}else{
			tabGroup.check(R.id.follow);
		}
		tabGroup.setOnCheckedChangeListener(this);
		attentionButton = (RadioButton) findViewById(R.id.attention);
		followButton = (RadioButton) findViewById(R.id.follow);
		emptyView = (TextView) findViewById(R.id.empty);
		listView = (SwipeRefreshListView) findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLoadingListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// No request is sent here because both lists are loaded in onCreate; the adapter redraws
		// from the list that tabIndex now selects.
		if (checkedId == R.id.attention) {
			tabIndex = 0;
		} else {
			tabIndex = 1;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_activity);
		Intent intent = getIntent();
		if (intent != null) {
			user = intent.getParcelableExtra("extra_user");
			tabIndex = intent.getIntExtra("extra_tab", 0);
		}
		// Without a user extra nothing is initialised or loaded, and loadingDialog stays null.
		if (user != null) {
			// longValue() unboxes the UID so that the values are compared rather than object
			// references.
			if (user.getUID().longValue() == UserPreferences.getInstance().getUid()) {
				isSelf = true;
			} else {
				isSelf = false;
			}
			imageLoader = Picasso.with(this);
			profileModel = ProfileModel.Instance;
			loadingDialog = LoadingDialog.getInstance();
			initViews();
			loadAttention();
			loadFollow();
			loadingDialog.show(this);
		}
	}

	@Override
	protected void onStop() {
		// The null check covers the case where onCreate skipped setup because no user was passed.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onStop();
	}

	/**
	 * Only the current tab's cursor is reset to 0, so its next request begins at the first page;
	 * the other tab keeps its position.
	 */
	@Override
	public void onRefresh() {
		if(tabIndex == 0){
			attentionCursor = 0l;
			loadAttention();
		}else{
			followCursor = 0l;
			loadFollow();
		}
		listView.setRefreshing(true);
	}

	@Override
	public void onLoadMore(boolean isBottom) {
		// A true isBottom returns at once; only false reaches the cursor check.
		if(isBottom){
			return;
		}
		if(tabIndex == 0){
			// A zero cursor skips the request, so nothing more loads until a response has set a
			// cursor.
			if (attentionCursor != 0) {
				listView.setLoading(true);
				loadAttention();
			}
		}else{
			if (followCursor != 0) {
				listView.setLoading(true);
				loadFollow();
			}
		}
	}
}
