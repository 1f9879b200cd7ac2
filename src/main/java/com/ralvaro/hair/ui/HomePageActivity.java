/*
 * Builds the home screen: a pull-to-refresh list with a show header, a hairstyle header with three
 * entry points and a blank footer, backed by HomePageAdapter. onCreate creates the ForumModel and
 * the adapter first, lays out the list, binds listeners and then asks the model for forums. It
 * hands the model a HomePageHandler tied to this activity to receive the reply. The show header is
 * paused and resumed along with the activity.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.RecForumResponse;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.show.ShowListHeader;
import com.ralvaro.hair.ui.view.PagerCompactPullToRefreshView;
import com.ralvaro.hair.ui.view.PagerCompactListView;
import com.ralvaro.hair.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseActivity {
	private ShowListHeader listHeader = null;
	private View hairstyleHeader = null;
	private View takePhotoView = null;
	private View hairstyleCenterView = null;
	private View hairstoreView = null;
	private TitleBar titleBar = null;
	PagerCompactPullToRefreshView refreshView = null;
	private ForumModel forumModel = null;
	HomePageAdapter adapter = null;
	List<RecForumResponse> forumList = new ArrayList<RecForumResponse>();
	List<Object> items = new ArrayList<Object>();
	long cursor = 0L;
	private Handler handler = new HomePageHandler(this);

	/**
	 * Headers and the footer are added before setAdapter, which older ListView versions require.
	 * The adapter must already exist here because this method attaches it.
	 */
	private void initLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_page);

		titleBar = (TitleBar) findViewById(R.id.home_page_titlebar);
		titleBar.setPreBtnRes(0);

		listHeader = new ShowListHeader(this);
		// Creates hairstyleHeader, which the lines below add to the list, so it must run first.
		initHeaderViews();

		refreshView = ((PagerCompactPullToRefreshView) findViewById(R.id.home_page_listview));
		refreshView.getRefreshableView().addHeaderView(listHeader);
		refreshView.getRefreshableView().addHeaderView(hairstyleHeader);

		View blankFooter = View.inflate(this, R.layout.homepage_blank_footer,
				null);

		((PagerCompactListView) refreshView.getRefreshableView())
				.addFooterView(blankFooter);

		refreshView.setAdapter(adapter);

	}

	/**
	 * Relies on initLayout having created the header views; called before it, each of these views
	 * would still be null.
	 */
	private void bindListeners() {
		refreshView.setOnRefreshListener(new HomePageRefreshListener(this));
		takePhotoView.setOnClickListener(new TakePhotoClickListener(this));
		hairstyleCenterView
				.setOnClickListener(new HairstyleCenterClickListener(this));
		hairstoreView.setOnClickListener(new HairstyleStoreClickListener(this));
	}

	/**
	 * Sends the same request as onCreate with the same handler, so replies are routed the same
	 * way.
	 */
	final void loadForums() {
		this.forumModel.requestForums(this.handler);
	}

	private void initHeaderViews() {
		hairstyleHeader = View.inflate(this, R.layout.home_page_hairstyle_header, null);
		takePhotoView = hairstyleHeader.findViewById(R.id.home_page_takephoto);
		hairstyleCenterView = hairstyleHeader
				.findViewById(R.id.home_page_hairstyle_center);
		hairstoreView = hairstyleHeader.findViewById(R.id.home_page_hairstyle_store);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.forumModel = new ForumModel(this);

		adapter = new HomePageAdapter(this);

		initLayout();
		bindListeners();

		this.forumModel.requestForums(this.handler);

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Pauses the header while the screen is in the background; onResume resumes it.
		this.listHeader.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.listHeader.resume();
	}

}
