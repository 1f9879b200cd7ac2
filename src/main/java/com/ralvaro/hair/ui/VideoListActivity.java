/*
 * Shows video topics as a paged list with pull-to-refresh at both ends.
 * ColumnModel.loadVideoTopics fetches pageSize items from offset and reports to resultHandler, a
 * TopicListHandler given this activity. The videoTopics list, adapter, listView and offset are
 * package-visible fields. Pulling down restarts from offset 0, pulling up requests again from the
 * current offset, and the title bar's back button finishes with a slide animation.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListVideoTopicResponse$VideoTopic;
import com.ralvaro.hair.model.product.ColumnModel;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements NavigationListener, OnRefreshListener2<ListView> {
	/**
	 * Started through the fragment rather than the context; context only builds the Intent.
	 */
	public static void start(Context context, Fragment source) {
		source.startActivity(new Intent(context, VideoListActivity.class));
	}

	private TitleBar titleBar = null;
	private ColumnModel videoModel = null;
	PullToRefreshListView listView = null;
	/**
	 * Start of the next page request; this class only ever sets it to 0, and pull-up requests
	 * reuse whatever value it holds.
	 */
	long offset = 0;
	private int pageSize = 20;
	List<ListVideoTopicResponse$VideoTopic> videoTopics = new ArrayList<ListVideoTopicResponse$VideoTopic>();
	private Handler resultHandler = new TopicListHandler(this);
	VideoTopicAdapter adapter = new VideoTopicAdapter(this);

	@Override
	public void onPreBtnClick() {
		finish();
		// Must follow finish() directly for the custom exit animation to replace the default one.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
	}

	@Override
	public void onTitleClick() {
	}

	private void initViews() {
		// Requested before setContentView, while Android still accepts window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video_list);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.video_title);
		titleBar.setOnNavigationListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up, which route to the two OnRefreshListener2 callbacks
		// below.
		listView.setMode(Mode.BOTH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before the first load, which asks for pageSize (20) topics starting at offset 0.
		videoModel = new ColumnModel(this.getApplicationContext());
		initViews();
		videoModel.loadVideoTopics(pageSize, offset, resultHandler);
	}
	
	@Override
	protected void onPause() {
		com.c.a.f.b(getString(R.string.video_demo_list_page));
		super.onPause();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		offset = 0;
		videoModel.loadVideoTopics(pageSize, offset, resultHandler);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		videoModel.loadVideoTopics(pageSize, offset, resultHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.a(getString(R.string.video_demo_list_page));
	}

}
