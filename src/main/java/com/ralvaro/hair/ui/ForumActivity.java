/*
 * Lists the threads of one forum under two action-bar tabs: recent (position 0) and recommended
 * (position 1). The forum id, picture mode and subject come from the extras set by start, or from
 * saved state after recreation, together with the last tab. Selecting a tab sets the list's pull
 * mode and calls switchTab. switchTab clears the list when the tab changes and asks ThreadModel
 * for the next page, with results posted to ForumHandler. The loading flag and currentTab keep the
 * same tab from loading twice. publishListener is registered with PublishManager only between
 * onStart and onStop.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.model.publish.PublishObserver;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ForumActivity extends SherlockBaseActivity implements 
	AdapterView.OnItemClickListener, TabListener{
	long forumId = 0;
	/**
	 * Value 1 marks a picture forum: onItemClick passes pictureMode == 1 to the detail screen. The
	 * default 2 is the text mode.
	 */
	int pictureMode = 2; // 用来表示论坛的主题类型，默认是文字模式
	/**
	 * Requests always ask for page + 1, so 0 here fetches page 1.
	 */
	int page = 0; // 页码
	/**
	 * Sent only with recent-thread requests, never with recommended ones.
	 */
	long lastId = 0;
	private String subject = "";

	PullToRefreshListView listView = null;
	View loadingPanel = null;
	List<ThreadResponse> threads = new ArrayList<ThreadResponse>();
	private ThreadModel threadModel = null;
	
	int currentTab = 0; // 当前选中的tab页序号,0为最新;1为推荐

	private Handler handler = null; // 页面UI更新
	
	// 是否正在加载
	boolean loading = false;

	UserSession statsAgent  = null;
	
	// 帖子列表适配器
	ThreadAdapter threadAdapter = new ThreadAdapter(this);
	UserPreferences userModel = null;
	
	// 话题发布监听器
	private PublishObserver publishListener;

	/** 初始化视图 **/
	private void initViews() {
		setContentView(R.layout.forum);

		// 使用tab导航模式
		getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		
		// enable up for this activity.
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// java版的tab—创建tab1-最新
		com.actionbarsherlock.app.ActionBar.Tab tabRecent = getSupportActionBar().newTab();
		tabRecent.setText(R.string.forum_tab_new);
		tabRecent.setTabListener(this);
		getSupportActionBar().addTab(tabRecent);

		// 创建tab2-推荐
		com.actionbarsherlock.app.ActionBar.Tab tabRecommend = getSupportActionBar().newTab();
		tabRecommend.setText(R.string.forum_tab_rec);
		tabRecommend.setTabListener(this);
		getSupportActionBar().addTab(tabRecommend);
		
		//帖子列表
		listView = (PullToRefreshListView)findViewById(R.id.forum_post_list);
		listView.setAdapter(threadAdapter);

		listView.getRefreshableView().setSelector(R.color.trans);
		listView.getRefreshableView().setCacheColorHint(0);

		// 正在加载时, 黑色蒙板层
		loadingPanel = findViewById(R.id.forum_loading_panel);
	}

	/** 切换tab页方法 **/
	final void switchTab(int position) {	
		// While loading is true, switchTab loads only another tab than the current one, so a load
		// of the same tab is not started twice; ForumHandler drops the left tab's reply.
		if (!loading || currentTab != position) {
			loading = true;
			switch (position) {
			case 0:
				// 当前位置和当前tab不同，需要重新加载
				if (currentTab != position) {
					// 清空帖子列表
					clearThreads();
				}		
				currentTab = position;
				loadRecent();
				break;
				
			case 1:
				if (currentTab != position) {
					clearThreads();
				}
				currentTab = position;
				loadRecommended();
				break;
			}
		}
	}
	
	/** 启动论坛页面 **/
	static void start(Activity activity, long forumId, int pictureMode, String subject) {
		// pictureMode follows ForumListActivity's values: 1 for picture forums, 2 for text forums.
		Intent intent = new Intent(activity, ForumActivity.class);
		intent.putExtra("forum_id", forumId);
		intent.putExtra("picture_mode", pictureMode);
		intent.putExtra("subject", subject);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		com.c.a.a_2.b(this, getString(R.string.forum_show));

		// 从页面导入，获取参数
		Intent intent = getIntent();
		if (intent != null) {
			forumId = intent.getLongExtra("forum_id", 0);
			pictureMode = intent.getIntExtra("picture_mode", 2);
			subject = intent.getStringExtra("subject");
		}

		// 非正常导入，如果系统杀死页面，则从存储中获取位置
		if (savedInstanceState != null) {
			// Saved values replace the intent values. Missing keys fall back to forum 0, text mode
			// 2 and tab 0.
			forumId = savedInstanceState.getLong("forum_id", 0);
			pictureMode = savedInstanceState.getInt("picture_mode", 2);
			subject = savedInstanceState.getString("subject");
			currentTab = savedInstanceState.getInt("last_tab_position", 0);
		}
		
		//更换标题
		if (subject != null && !subject.equalsIgnoreCase("")) {
			// The default title is used when subject is null or equals "".
			getSupportActionBar().setTitle(subject);
		} else {
			getSupportActionBar().setTitle(getString(R.string.forum_list_title));
		}

		// The handler and threadModel must exist before initViews, because adding tabs there can
		// trigger onTabSelected, and through switchTab a load that uses both.
		handler = new ForumHandler(this);
		threadModel = new ThreadModel(this);
		
		statsAgent = UserSession.getInstance();
		userModel = UserPreferences.getInstance();
		publishListener = new ForumPublishListener(this);

		initViews();
		bindListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem publishMenu = menu.add(R.string.forum_publish);
		publishMenu.setIcon(R.drawable.actionbar_reply_icon);
		publishMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		publishMenu.setOnMenuItemClickListener(new PublishMenuClickListener(this));
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.c.a.a_2.c(this, getString(R.string.forum_show));
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long l) {
		// Clicks outside the current thread list are ignored.
		// The list's own header rows come before the threads.
		position -= listView.getRefreshableView().getHeaderViewsCount();
		// Example: with one header row, a click at position 1 becomes 0 and opens threads[0].
		if (threads != null && position >= 0 && position < threads.size()) {
			PostDetailActivity.startFromCircle(this, threads.get(position), (pictureMode == 1), forumId);
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// 返回按钮
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onMenuItemSelected(featureId, item);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reselects the saved tab. onTabSelected returns early when that tab already has threads,
		// so coming back to this screen does not reload the list.
		getSupportActionBar().getTabAt(currentTab).select();
		if (threadAdapter != null) {
			threadAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("picture_mode", pictureMode);
		outState.putInt("last_tab_position", currentTab);
		outState.putLong("forum_id", forumId);
		outState.putString("subject", subject);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Publish events are observed only while the activity is started. onStop removes the same
		// listener instance.
		PublishManager.getInstance().addObserver(publishListener);
	}
	
	@Override
	protected void onStop() {
		super.onStop();		
		PublishManager.getInstance().removeObserver(publishListener);
	}
	
	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// Skips reloading when the already-current tab is selected again and its list is not
		// empty.
		if (tab.getPosition() == currentTab && threads != null && threads.size() > 0) {
			return;
		}
		
		switch (tab.getPosition()) {
		// 最新观点
		case 0:
			if (listView != null) {
				// The recent tab allows pull-up paging. The recommended tab below only allows
				// pull-down refresh.
				listView.setMode(Mode.BOTH);
			}
			com.c.a.a_2.a(this, getString(R.string.forum_load_recent_list));
			break;

		// 推荐专题
		case 1:
			if (listView != null) {
				listView.setMode(Mode.PULL_FROM_START);
			}
			com.c.a.a_2.a(this, getString(R.string.forum_load_recommend_list));
			break;
		}

		// listView is still null while initViews adds the tabs, so a selection fired then loads
		// through switchTab. Later selections show the refreshing header and run the pull-down
		// refresh it stands for, from the first page.
		if (listView != null) {
			listView.setRefreshing();
			resetPaging();
			switchTab(tab.getPosition());
		} else {
			// 初始加载时使用
			switchTab(tab.getPosition());
		}
	}
	
	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}
	
	private void bindListeners() {
		// 为帖子列表添加监听器
		listView.setOnItemClickListener(this);

		// ListView 下拉刷新，上拉加载更多
		listView.setOnRefreshListener(new ForumRefreshListener(this));
	}
	
	/**
	 * Makes the next request ask for page 1 with lastId 0.
	 */
	final void resetPaging() {
		page = 0;
		lastId = 0;
	}
	
	private void clearThreads() {
		resetPaging();
		if (threads != null) {	
			threads.clear();
			if (threadAdapter != null) {
				threadAdapter.notifyDataSetChanged();
			}
		}
	}
	
	private void loadRecent() {
		// Recent threads are requested 20 at a time, passing lastId along with the page number.
		threadModel.loadRecentThreads(forumId, page + 1, 20, lastId, handler);
	}

	private void loadRecommended() {
		// Recommended threads are requested by page only, with no page size or lastId.
		threadModel.loadRecommendedThreads(forumId, page + 1, handler);
	}
}
