/*
 * Shows a stylist's works in a three-column pull-to-refresh grid, loading them in pages of 18
 * through ThreadModel with lastMark as the paging cursor. The stylist id comes from the
 * "hair_stylist_id" extra or, after recreation, from saved state. onCreate creates the model,
 * adapter and load handler before making the first request. Pulling down resets lastMark to 0 to
 * reload from the start, while pulling up requests again from the current mark. An edit action
 * appears only when the page belongs to the logged-in user and that user's type is 1.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.dao.WorkItem;
import com.ralvaro.hair.helper.BlogDataSource;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class HairstylistWorkListActivity extends SherlockBaseActivity implements
		OnRefreshListener2<GridView> {

	long stylistId = 0L;
	/**
	 * Paging cursor: 0 requests the first page, and onPullDownToRefresh resets it.
	 */
	long lastMark = 0L;
	/**
	 * The same list instance is given to the adapter in onCreate.
	 */
	List<WorkItem> works = new ArrayList<WorkItem>();
	BlogDataSource blogDataSource;
	PullToRefreshGridView gridView;
	HairstylistWorkListAdapter adapter;
	WorkListLoadHandler loadHandler;
	View progressPanel;
	Mode mode;
	boolean loading = false;
	Dialog dialog = null;
	// 数据加载
	ThreadModel threadModel;

	private void initViews() {
		this.setContentView(R.layout.hairstylist_work_list);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		gridView = (PullToRefreshGridView) this.findViewById(R.id.work_list);
		gridView.getRefreshableView().setNumColumns(3);
		progressPanel = this.findViewById(R.id.work_list_progress_panel);
	}

	public static void start(Context context, long stylistId) {
		Intent intent = new Intent(context, HairstylistWorkListActivity.class);
		intent.putExtra("hair_stylist_id", stylistId);
		context.startActivity(intent);
	}

	private void bindListeners() {
		gridView.setOnRefreshListener(this);
	}

	private void loadWorks() {
		// Asks for 18 works starting from lastMark, fewer than the profile page's 30. The result
		// goes to loadHandler.
		threadModel.loadWorks(this.stylistId, this.loadHandler, 18, this.lastMark);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		if (intent != null) {
			this.stylistId = intent
				.getLongExtra("hair_stylist_id", 0L);
		}
		// Saved state wins over the intent extra after recreation.
		if (savedInstanceState != null) {
			this.stylistId = savedInstanceState.getLong(
					"hair_stylist_id", 0L);
		}
		this.threadModel = new ThreadModel(this);
		this.adapter = new HairstylistWorkListAdapter(this, works);
		this.blogDataSource = new BlogDataSource(this);
		// Created before loadWorks, so the first request already has its handler.
		this.loadHandler = new WorkListLoadHandler(this);
		initViews();
		bindListeners();
		this.gridView.setAdapter(adapter);
		loadWorks();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The edit button sits in a custom action view. It is hidden unless the page is the user's
		// own and the user type is 1.
		View view = View.inflate(this, R.layout.hairstylist_worklist_edit,
				null);
		Button editButton = (Button) view.findViewById(R.id.btn_edit);
		editButton.setOnClickListener(new EditButtonClickListener(this));
		// 加载编辑按钮，并定义click事件

		menu.add(R.string.hairstylist_worklist_edit)
				.setActionView(view)
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_IF_ROOM);
		UserSession account = UserSession.getInstance();
		// 只有自己的作品页面才会显示编辑按钮
		if (UserPreferences.getInstance().getUid() == this.stylistId
				&& account.getUserType() == 1) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
			this.dialog = null;
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// The action bar home/up item closes the activity.
		case android.R.id.home:
			this.finish();
			return true;
		default:
			return super.onMenuItemSelected(featureId, item);
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<GridView> refreshView) {
		// Resetting the cursor makes this load start again from the first page.
		this.lastMark = 0L;
		loadWorks();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<GridView> refreshView) {
		// Continues from the current lastMark without resetting it.
		loadWorks();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// Saved under the intent's key, so onCreate reads both sources the same way.
			outState.putLong("hair_stylist_id", this.stylistId);
		}
	}

}
