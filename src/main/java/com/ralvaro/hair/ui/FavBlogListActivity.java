/*
 * Shows one user's favourite blogs in a pull-to-refresh list. The user id comes in through the
 * "user_id" extra that start puts on the intent, and it is saved and restored under the same key
 * when the activity is recreated. onCreate builds the views and the adapter over the blogs list.
 * If the network check passes, it starts a first load and shows the progress panel. Each load
 * builds a request from userId and lastBlogId and hands a LoveListTask to the shared TaskExecutor,
 * with a weak reference to refreshHandler.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.BlogItem;
import com.ralvaro.hair.api.GetBlogLoveListRequest;
import com.ralvaro.hair.api.GetBlogLoveListRequest$Builder;
import com.ralvaro.hair.blog.BlogListAdapter;
import com.ralvaro.hair.helper.BlogDataSource;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的草根列表
 */
public class FavBlogListActivity extends SherlockBaseActivity
	implements OnRefreshListener2<ListView>{
	BlogDataSource loveHelper;
	
	PullToRefreshListView listView;
	BlogListAdapter blogAdapter;
	
	Dialog loadingDialog;
	RefreshHandler refreshHandler;
	
	/**
	 * Stays 0 when neither the intent nor the saved state carries a "user_id" value.
	 */
	private long userId = 0;
	View progressPanel;
	/**
	 * Sent with userId in every request. Pull-down sets it back to 0 before loading, while pull-up
	 * sends whatever value it holds.
	 */
	long lastBlogId = 0;
	/**
	 * This same list instance is handed to BlogListAdapter in onCreate.
	 */
	List<BlogItem> blogs = new ArrayList<>();
	
	private void initViews() {
		setContentView(R.layout.blog_list);
		
		// enable up for this activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		listView = (PullToRefreshListView)findViewById(R.id.blog_list_blogs);
		progressPanel = findViewById(R.id.blog_list_progress_panel);

		// BOTH turns on both gestures: pulling down calls onPullDownToRefresh and pulling up calls
		// onPullUpToRefresh.
		listView.setMode(Mode.BOTH);
	}
	
	/**
	 * Any Context can start this screen. The extra key must match the one onCreate reads.
	 */
	public static void start(Context context, long userId) {
		Intent intent = new Intent(context, FavBlogListActivity.class);
		intent.putExtra("user_id", userId);
		context.startActivity(intent);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		listView.setOnRefreshListener(this);
	}
	
	/**
	 * 检测网络是否可用
	 */
	private boolean checkNetwork() {
		// On false, onCreate skips the first load and leaves the progress panel hidden. The toast
		// is the only feedback.
		if (!NetworkUtil.isNetworkAvailable(this.getApplicationContext())) {
			ToastUtil.show(getApplicationContext(), R.string.network_not_avilable);
			return false;
		}
		return true;
	}
	
	/**
	 * 获取草根收藏列表
	 */
	private void loadBlogs() {
		LoveListTask task;
		
		GetBlogLoveListRequest$Builder requestBuilder = 
				new GetBlogLoveListRequest$Builder(userId, lastBlogId);
		
		// The task holds the handler only weakly, so a queued or running task cannot by itself
		// keep the handler reachable.
		WeakReference<RefreshHandler> mHandler = new WeakReference<RefreshHandler>(refreshHandler);
		HttpClient holder = HttpClient.getInstance(this);
		task = new LoveListTask(this, holder, requestBuilder, mHandler);
		TaskExecutor.getInstance().execute(task);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		refreshHandler = new RefreshHandler(this);
		
		// 获取用户id
		Intent intent = getIntent();
		if (intent != null) {
			userId = intent.getLongExtra("user_id", 0);
		}
		
		// 从保存的状态中恢复id
		if (savedInstanceState != null) {
			// A saved value replaces the intent value, falling back to 0 if the key is absent.
			userId = savedInstanceState.getLong("user_id", 0);
		}
		
		// 初始化界面组件
		initViews();
		
		// 绑定监听器
		bindListeners();
		
		// 数据读取帮助类
		loveHelper = new BlogDataSource(this);
		
		// 绑定适配器
		blogAdapter = new BlogListAdapter(this, blogs);
		
		// 收藏列表不显示收藏
		blogAdapter.setShowFavorite(false);
		
		blogAdapter.setOnBlogClickListener(new BlogListListener(this));
		listView.setAdapter(blogAdapter);
		
		// 检测网络
		boolean networkAvilable = checkNetwork();
		if (networkAvilable) {
			// 加载数据
			loadBlogs();
			
			// 显示加载面板
			progressPanel.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// 释放对话框
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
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
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets the cursor so this request starts the list over. onPullUpToRefresh keeps the
		// current cursor instead.
		lastBlogId = 0;
		loadBlogs();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadBlogs();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putLong("user_id", userId);
		}
	}
}
