/*
 * Shows the list of forums. ThreadModel.loadForums delivers them to ForumListHandler on every
 * resume and on every pull-to-refresh. Tapping a row opens ForumActivity with that forum's fid and
 * subject. The picture mode is 1 when the forum's type equals "picture" and 2 otherwise, including
 * when the type is null.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ForumResponse;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表
 */
public class ForumListActivity extends BaseActivity implements
	View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener<ListView>{
	PullToRefreshListView listView = null;
	List<ForumResponse> forums = new ArrayList<ForumResponse>();

	private ThreadModel forumModel = null;
	ForumAdapter forumAdapter = new ForumAdapter(this);

	View loadingPanel = null;
	
	private ForumListHandler refreshHandler = null;

	private void initViews() {
		setContentView(R.layout.forum_list);
		
		//讨论专题列表
		listView = (PullToRefreshListView)findViewById(R.id.forum_list);
		listView.setAdapter(forumAdapter);
		listView.getRefreshableView().setSelector(R.color.trans);
		listView.getRefreshableView().setCacheColorHint(0);

		loadingPanel = findViewById(R.id.forum_list_progress_panel);
	}

	private void bindListeners() {
 		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		bindListeners();

		forumModel = new ThreadModel(this);
		// Bound to the main looper, so the handler's messages run on the UI thread.
		refreshHandler = new ForumListHandler(this.getMainLooper(), this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are offset by one: position 1 opens forums[0]. Position 0 and positions past the
		// list size are ignored.
		if (forums != null && position >= 1 && position <= forums.size()) {			
			ForumResponse forum = forums.get(position - 1);
			
			// 论坛类别区分：图片论坛和文字论坛
			if (forum.getType() != null && forum.getType().equals("picture")) {
				// 图片类型
				ForumActivity.start(this, forum.getFid(), 1, forum.getSubject());
			} else {
				// 文字类型
				ForumActivity.start(this, forum.getFid(), 2, forum.getSubject());
			}		
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		forumModel.loadForums(refreshHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();	

		// Loads on every resume, including the first one after onCreate, so no separate initial
		// load is started.
		forumModel.loadForums(refreshHandler);
	}
}
