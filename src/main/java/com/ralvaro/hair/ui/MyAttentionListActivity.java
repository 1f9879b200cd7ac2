/*
 * Lists the followers (mode 1) or followings (mode 2) of a user, loaded from ProfileModel in pages
 * of 20. onCreate takes the user id and mode from the intent or from restored state, then builds
 * the list with a load-more footer. It requests the first page through an AttentionListCallback
 * and shows the shared LoadingDialog when online. lastId is the paging cursor handed to each
 * request, and bindItem fills one row holder with an avatar and a name. onResume picks the title
 * from the mode and from whether the user is the logged-in one.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionListActivity extends BaseActivity implements
		NavigationListener {
	private PullToRefreshListView listView = null;
	LoadingDialog loadingDialog = null;
	FooterView loadMoreView = null;
	private TitleBar titleBar;
	private ProfileModel profile = null;
	AttentionAdapter adapter = null;
	List<HairStylistInfoItem> items = new ArrayList<HairStylistInfoItem>();
	/**
	 * Starts at 0 for the first page and is passed to every request as the cursor, so it must move
	 * forward between loads to fetch the next page.
	 */
	long lastId = 0L;
	private long userId = 0L;
	private int mode = 1;
	private AttentionListCallback attentionCallback;

	public static void startFollowers(Context context, long uid) {
		Intent intent = new Intent(context, MyAttentionListActivity.class);

		intent.putExtra("user_id", uid);
		intent.putExtra("mode", 1);
		context.startActivity(intent);
	}

	/**
	 * A null holder or item leaves the row untouched. An empty or missing avatar URL clears the
	 * image, so a reused row does not keep an earlier avatar, and a null name shows as blank.
	 */
	void bindItem(AttentionViewHolder holder, HairStylistInfoItem item) {
		if ((holder == null) || (item == null)) {
			return;
		}

		if ((item.getAvatarURL() != null) && (!item.getAvatarURL().isEmpty())) {
			holder.avatar.setImageInfo(ImageInfo.create(item
					.getAvatarURL()));
		} else {
			holder.avatar.setImageInfo(null);
		}

		String name = item.getUserName() == null ? "" : item.getUserName();

		holder.name.setText(name);
	}

	public static void startFollowings(Context context, long uid) {
		Intent intent = new Intent(context, MyAttentionListActivity.class);

		intent.putExtra("user_id", uid);
		intent.putExtra("mode", 2);
		context.startActivity(intent);
	}

	private void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_attention_list);

		this.listView = ((PullToRefreshListView) findViewById(R.id.attention_list_listview));
		// Pull-to-refresh is off, so further pages come only from clicks on the footer view.
		this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
		this.loadMoreView = new FooterView(this);
		this.loadMoreView.setState(2);
		this.loadMoreView.setOnClickListener(new MyAttentionLoadMoreClickListener(this));
		this.listView.getRefreshableView().addFooterView(this.loadMoreView);
		this.adapter = new AttentionAdapter(this);
		this.listView.setAdapter(this.adapter);

		// Relies on onCreate assigning loadingDialog before it calls initViews.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			this.loadingDialog.dismiss();
		}

		this.titleBar = ((TitleBar) findViewById(R.id.title_bar));
	}

	private void bindListeners() {
		this.titleBar.setOnNavigationListener(this);
	}

	/**
	 * Any mode other than 2 loads followers. When offline, no request is sent and a toast is shown
	 * instead.
	 */
	final void loadItems() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (this.mode == 2)
				this.profile.loadFollowings(this.attentionCallback, 20,
						this.lastId, this.userId);
			else
				this.profile.loadFollowers(this.attentionCallback, 20,
						this.lastId, this.userId);
		} else
			ToastUtil.show(this, R.string.network_not_avilable);
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
	}

	@Override
	public void onTitleClick() {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.loadingDialog = LoadingDialog.getInstance();

		if (getIntent() != null) {
			Intent intent = getIntent();

			this.userId = intent.getLongExtra("user_id", 0);

			this.mode = intent.getIntExtra("mode", 1);
		}

		// Restored values replace those from the intent.
		if (savedInstanceState != null) {
			this.userId = savedInstanceState.getLong("user_id");

			this.mode = savedInstanceState.getInt("mode");
		}

		this.attentionCallback = new AttentionListCallback(this);
		this.profile = new ProfileModel(this);

		initViews();
		bindListeners();
		loadItems();

		// The dialog is shown only when the network check passes, which matches the case where
		// loadItems actually sent a request.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (this.mode == 1)
				this.loadingDialog.show(this,
						getString(R.string.user_follower_loading));
			else {
				this.loadingDialog.show(this,
						getString(R.string.user_follow_loadding));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (this.mode == 1) {
			// Compares against the logged-in uid to choose between "my" and "other" titles. This
			// runs on every resume, so it reflects the uid current at that time.
			if (this.userId == UserPreferences.getInstance().getUid())
				this.titleBar.setTitle(R.string.my_followers);
			else
				this.titleBar.setTitle(R.string.other_followers);
		} else if (this.userId == UserPreferences.getInstance().getUid())
			this.titleBar.setTitle(R.string.my_followings);
		else
			this.titleBar.setTitle(R.string.other_followings);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saved under the same keys onCreate reads back.
		outState.putLong("user_id", this.userId);
		outState.putInt("mode", this.mode);
	}
}
