/*
 * Profile page that shows one user's header (avatar, name, skin type and age) above a
 * pull-to-refresh list of that user's feed. The user arrives as a parcelable extra through launch.
 * onCreate reads it, compares its UID with the logged-in UID from UserPreferences to set isSelf,
 * and builds the views. Feed pages are requested from RemoteApi with pageSize and pageOffset, and
 * results go to a FeedHandler holding this activity. onResume, pull-down and pull-up each issue a
 * fetch; pull-down first resets pageOffset to 0.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ChangeUserInfoRequest.SkinType;
import com.ralvaro.hair.api.FeedBean;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.model.profile.LikeStateCache;
import com.ralvaro.hair.model.profile.ProfileManager;
import com.ralvaro.hair.update.UserPreferences;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的个人主页界面
 * 
 * 列出用户的个人信息和用户的照片流
 * */
public class UserHomePageActivity extends BaseActivity implements
		OnClickListener, NavigationListener,OnRefreshListener2<ListView>{
	
	/**
	 * The title bar reports its back action to onPreBtnClick, which behaves like the system back
	 * button.
	 */
	private TitleBar titleBar;
	/** 侧边栏按钮 */
	private ImageButton sideButton = null;
	
	/** 个人信息列表 */
	PullToRefreshListView listView;
	/** 界面刷新的回调LISTENER */
	private FeedHandler callback = new FeedHandler(this);
	/** web服务 */
	private RemoteApi feedLoader = null;
	/** 当前登录用户的ID */
	private UserPreferences accountManager = null;
	ProfileManager profileManager = null;
	LikeStateCache profileService = null;
	
	/** 用户信息头部 */
	private View headerView;
	/** 用户头像 */
	private RoundImageView avatarView;
	/** 用户姓名 */
	private TextView nameView;
	/** 用户类型和年龄 */
	private TextView skinTypeAgeView;
	/** 用户的信息 */
	private UserBasicInfoBean userInfo;
	/** 初始页数 */
	long pageOffset = 0;
	/** 每页的大小 */
	private int pageSize = 20;
	/** 目标用户是否是当前用户 */
	boolean isSelf = false;
	/** 用户的Feed列表 */
	List<FeedBean> feeds = new ArrayList<FeedBean>();
	/** 适配器 */
	BaseAdapter adapter = new UserFeedAdapter(this);
	/**
	 * 启动用户主页
	 * 
	 * @param context
	 * @param userInfo
	 *            用户信息
	 */
	public static void launch(Context context, UserBasicInfoBean userInfo) {
		// The key extra_user_info must match the one onCreate reads. Without it, onCreate has no
		// user to show.
		Intent intent = new Intent(context, UserHomePageActivity.class);
		intent.putExtra("extra_user_info", userInfo);
		context.startActivity(intent);
	}

	/** 头部的UI控件的数据绑定 */
	private void bindHeaderData() {
		// Reads userInfo and the header views, so it can only run after isAppForeground has found
		// them.
		avatarView.setImageInfo(ImageInfo.create(userInfo.getAvatarURL()));
		nameView.setText(TextUtils.isEmpty(userInfo.getUserName()) ? "": userInfo.getUserName());
		StringBuilder userInfo_temp = new StringBuilder();
		// Skin-type text and age are joined with a comma only when both are non-empty. With both
		// present the text is skin,age; with only the age it is just the age; with neither it is
		// empty.
		userInfo_temp.append(TextUtils.isEmpty(SkinType.getSkinTypeContent(userInfo.getSkinType()))? ""
										: SkinType.getSkinTypeContent(userInfo.getSkinType()));
		if (!TextUtils.isEmpty(userInfo.getAges())) {
			if (userInfo_temp.length() != 0) {
				userInfo_temp.append(",");
			}
			userInfo_temp.append(userInfo.getAges());
		}
		skinTypeAgeView.setText(userInfo_temp);
	}

	/**
	 * Builds the screen. It inflates the layout, hides the other-user section, wires the side
	 * button and title bar, then adds the header view to the list before setting the adapter. It
	 * reads userInfo and accountManager, so onCreate must set both first.
	 */
	public void isAppForeground() {
		setContentView(R.layout.user_profile);
		findViewById(R.id.other_user_profile_part).setVisibility(View.GONE);
		sideButton = (ImageButton) this.findViewById(R.id.main_side);
		sideButton.setOnClickListener(this);

		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		// Viewing your own profile gives the userhomepageactivity_me title; anyone else's profile
		// shows that user's name.
		if (accountManager.getUid() == userInfo.getUID()) {
			titleBar.setTitle(R.string.userhomepageactivity_me);
		} else {
			titleBar.setTitle(userInfo.getUserName());
		}

		headerView = View.inflate(this, R.layout.profile_header, null);
		avatarView = (RoundImageView) headerView.findViewById(R.id.user_head);
		nameView = (TextView) headerView.findViewById(R.id.user_name);
		skinTypeAgeView = (TextView) headerView
				.findViewById(R.id.user_skintype_and_age);
		listView = (PullToRefreshListView) this.findViewById(R.id.list_view);
		listView.getRefreshableView().setSelector(R.color.transparent);
		listView.setOnRefreshListener(this);
		// The header is added before setAdapter, which older ListView versions require.
		listView.getRefreshableView().addHeaderView(headerView);
		listView.setAdapter(adapter);
		bindHeaderData();
	}
	
	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	@Override
	public void onNextBtnClick() {

	}

	@Override
	public void onTitleClick() {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		// Request code 1 returns answer and question IDs, each defaulting to 0 when absent. On
		// RESULT_OK with data, it opens QuestionDetailActivity with them and plays the left slide
		// transition.
		case 1:
			if (resultCode == RESULT_OK && data != null) {
				long data_answerID = data.getLongExtra(
						"extra_answer_id", 0);
				long data_questionID = data.getLongExtra(
						"extra_question_id", 0);
				QuestionDetailActivity.start(data_questionID, data_answerID,
						this);
				overridePendingTransition(R.anim.left_in, R.anim.left_out);
			}
			break;
		}
	}
	

	@Override
	public void onBackPressed() {
		// 若想限制主页的BACK按钮，可以在这里进行操作
		super.onBackPressed();
		// After the back press, the exit animation is replaced with the right_in and right_out
		// pair.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_side:
			// The side button opens MainActivity; any other view id is ignored.
			MainActivity.start(this);
			break;
	
		default:
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helpers are created before the intent is read, because isAppForeground and the fetch
		// in onResume use them.
		profileManager = new ProfileManager(this);
		profileService = LikeStateCache.getInstance();
		accountManager = UserPreferences.getInstance();
		feedLoader = new RemoteApi(this);
		Intent intent = getIntent();
		if (intent != null) {
			userInfo = intent.getParcelableExtra("extra_user_info");
		}
		// userInfo is dereferenced here, so the intent must carry extra_user_info. isSelf records
		// whether the page belongs to the logged-in user.
		if (userInfo.getUID() == accountManager.getUid()) {
			isSelf = true;
		} else {
			isSelf = false;
		}
		isAppForeground();
	}

	@Override
	protected void onPause() {
		// Tracking ends in onPause and starts in onResume under the same page-name string, so each
		// start is paired with an end.
		PageTracker.onPageEnd(getString(R.string.personal_dynamic_page));
		super.onPause();
	}

	/**
	 * 下拉刷新动作
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting the offset to 0 makes a pull-down fetch start again from the first page.
		pageOffset = 0;
		feedLoader.fetchMyProductFeed(userInfo.getUID(), pageSize, pageOffset, callback);
	}

	/**
	 * 上拉刷新动作
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up fetches with whatever pageOffset currently holds and the same page size of 20.
		feedLoader.fetchMyProductFeed(userInfo.getUID(), pageSize, pageOffset, callback);
	}

	@Override
	protected void onResume() {
		// Every resume triggers a fetch, including the first one right after onCreate.
		feedLoader.fetchMyProductFeed(userInfo.getUID(), pageSize, pageOffset, callback);
		PageTracker.onPageStart(getString(R.string.personal_dynamic_page));
		super.onResume();
	}
}
