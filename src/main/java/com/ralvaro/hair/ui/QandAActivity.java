/*
 * Shows a list of questions backed by QuestionListAdapter that loads more only when pulled up from
 * the bottom. Requests go through RemoteApi, and results are delivered to QuestionListHandler.
 * Each onResume and each pull-up refresh issues the same fetchNewQuestions call with pageSize and
 * firstId, and onResume also shows the shared loading dialog. Page tracking starts in onResume and
 * ends in onPause.
 */
package com.ralvaro.hair.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.QuestionBean;
import com.ralvaro.hair.model.config.RemoteApi;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.milevio.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class QandAActivity extends BaseActivity implements NavigationListener, OnRefreshListener<ListView> {

	/**
	 * Callback object for every question request made here; it is created with this activity.
	 */
	private QuestionListHandler questionsLoader = new QuestionListHandler(this);

	private int pageSize = 20;
	/**
	 * Paging cursors; firstId is the one both fetch paths send.
	 */
	long firstId = 0, lastId = 0;
	private RemoteApi questionModel = null;
	LoadingDialog shareManager = null;

	PullToRefreshListView listView = null;
	private TitleBar titleBar = null;

	List<QuestionBean> questions = new ArrayList<QuestionBean>();
	
	BaseAdapter adapter = new QuestionListAdapter(this);



	private void isAppForeground() {
		setContentView(R.layout.q_and_a);
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle(R.string.qandaactivity_title);
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView.getRefreshableView().setSelector(R.color.transparent);
		listView.setAdapter(adapter);
		// Only a pull from the bottom of the list triggers onRefresh.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(QandAActivity.this);
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, QandAActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onPreBtnClick() {
		this.onBackPressed();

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
		// Must exist before onResume, which runs after onCreate and issues the first fetch through
		// it.
		questionModel = new RemoteApi(this);
		// Shared loading dialog instance, shown on every resume.
		shareManager = LoadingDialog.getInstance();
		isAppForeground();
	}

	@Override
	protected void onPause() {
		PageTracker.onPageEnd(getString(R.string.questions_list_page));
		super.onPause();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Sends exactly the same request as onResume, with the same pageSize and firstId.
		questionModel.fetchNewQuestions(questionsLoader, pageSize, firstId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including a return from another screen, so the list is requested
		// again each time.
		questionModel.fetchNewQuestions(questionsLoader, pageSize, firstId);
		shareManager.show(this);
		PageTracker.onPageStart(getString(R.string.questions_list_page));
	}
}
