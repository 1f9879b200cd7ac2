/*
 * Shows one forum's threads in a pull-to-refresh list, under a header with the forum's icon,
 * subject, description and tinted title. onCreate reads the forum fields from the launch intent
 * and lets a saved state override them. It then builds the views and listeners and starts the
 * first load through switchOrder. switchOrder asks ForumModel for 20 threads at pageOffset in the
 * chosen order, passing loadHandler as the reply target, and the loading flag makes it refuse new
 * requests while set. Tapping the title opens a popup for picking the order, and the publish
 * observer is registered only between onStart and onStop.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.ScreenHelper;
import com.ralvaro.hair.api.ThreadResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.forum.ForumModel;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.model.publish.PublishObserver;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RoundImageView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CircleActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, NavigationListener {

	/**
	 * Stays 0 unless the intent or saved state supplies an id; it is sent with every thread load
	 * and to the new-post screen.
	 */
	long forumId = 0;
	private String iconUrl = "";
	private String subject = "";
	private String description = "";
	private String titleColor = "";

	/**
	 * 0 selects latest-reply order and 1 latest-publish order, matching the last argument passed
	 * to loadThreads; it is saved across recreation.
	 */
	private int orderType = 0; // default order by latest reply.

	/**
	 * Only onCreate sets this, from the saved order; it picks the popup's selected option and the
	 * initial title.
	 */
	int currentOrder = 0;
	/**
	 * Offset passed to loadThreads; clearThreads resets it to 0 when the order changes.
	 */
	long pageOffset = 0;

	long loadedForumId;
	List<ThreadResponse> threads = new ArrayList<ThreadResponse>();
	List<ThreadResponse> pendingThreads = new ArrayList<ThreadResponse>();
	/**
	 * Set by switchOrder, which returns without loading anything while this is true.
	 */
	boolean loading = false;
	int pageCount = 0;

	TitleBar titleBar = null;
	private View headerView = null;
	private RoundImageView headerImage = null;
	private TextView headerTitle = null;
	private TextView headerDesc = null;

	PullToRefreshListView postList = null;
	private PublishObserver publishObserver;

	private PopupWindow orderPopup = null;

	private ForumModel threadLoader = null;
	private Handler loadHandler = null;

	ThreadAdapter threadAdapter = new ThreadAdapter(this);
	LoadingDialog loadingDialog = null;

	/**
	 * The extra keys here must match those read back in onCreate and written in
	 * onSaveInstanceState.
	 */
	public static void launch(Activity context, long forumId, String iconUrl,
			String subject, String description, String titleColor) {
		Intent intent = new Intent(context, CircleActivity.class);
		intent.putExtra("forum_id", forumId);
		intent.putExtra("icon_url", iconUrl);
		intent.putExtra("subject", subject);
		intent.putExtra("description", description);
		intent.putExtra("title_color", titleColor);
		context.startActivity(intent);
	}

	/**
	 * For example, with orderType 0 and order 1, the list and offset are cleared, orderType
	 * becomes 1 and loadThreads runs with order 1. Asking for the current order again keeps the
	 * threads, and values other than 0 or 1 load nothing.
	 */
	final void switchOrder(int order) {
		if (loading) {
			return;
		}
		loading = true;
		switch (order) {
		case 0: {
			if (orderType != order) {
				// order type changed, clear the existing posts.
				clearThreads();
			}
			orderType = order;
			loadLatestReply();
			break;
		}
		case 1: {
			if (orderType != order) {
				// order type changed, clear the existing posts.
				clearThreads();
			}
			orderType = order;
			loadLatestPublish();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Reads iconUrl, subject, description and titleColor, so onCreate must fill them before
	 * calling this.
	 */
	private void initViews() {
		setContentView(R.layout.circle);

		titleBar = (TitleBar) findViewById(R.id.circle_titlebar);
		titleBar.setNextBtnRes(R.drawable.actionbar_publish);
		titleBar.setTitle(R.string.circle_order_latest_reply);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		titleBar.getTitleView().setBackgroundResource(
				R.drawable.actionbar_arrow_bg);
		// Converts dp to pixels: at density 2.0 the title gets 20 px of left padding and 30 px of
		// right padding.
		titleBar.getTitleView().setPadding((int) (10 * metrics.density), 0,
				(int) (15 * metrics.density), 0);
		titleBar.getTitleView().setCompoundDrawablePadding(5);
		titleBar.getTitleView().setEms(5);

		headerView = View.inflate(this, R.layout.circle_info_header, null);

		headerImage = (RoundImageView) headerView
				.findViewById(R.id.circle_info_header_image

				);
		headerImage.setPlaceHolderResourceId(R.drawable.default_head_large);
		// A null or empty URL shows the default head image instead of loading a picture.
		if (!TextUtils.isEmpty(iconUrl)) {
			headerImage.setImageInfo(ImageInfo.create("normal_picture", iconUrl));
		} else {
			headerImage.setImageResource(R.drawable.default_head_large);
		}

		headerTitle = (TextView) headerView
				.findViewById(R.id.circle_info_header_title_textview);
		headerTitle.setText(subject);
		// Prefixes an opaque alpha byte, so "3399CC" becomes "#FF3399CC"; parseColor throws
		// IllegalArgumentException if the result is not a valid color, including a null
		// titleColor, which gives "#FFnull".
		headerTitle.setTextColor(Color.parseColor("#FF"+titleColor));
		
		headerDesc = (TextView) headerView
				.findViewById(R.id.circle_info_header_desc_textview);
		headerDesc.setText(description);

		postList = (PullToRefreshListView) findViewById(R.id.circle_post_list);
		// The header is added before setAdapter, which older ListView versions require.
		postList.getRefreshableView().addHeaderView(headerView);
		postList.setAdapter(threadAdapter);
		postList.getRefreshableView().setSelector(R.color.trans);
		postList.getRefreshableView().setCacheColorHint(0);
	}

	private void bindListeners() {
		postList.setOnItemClickListener(this);
		postList.setOnRefreshListener(new CircleRefreshListener(this));
		titleBar.setOnNavigationListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	void resetOffset() {
		pageOffset = 0;
	}

	/**
	 * Empties both lists and resets the offset, so the next load starts at the first page and rows
	 * from the previous order vanish at once.
	 */
	private void clearThreads() {
		resetOffset();
		if (threads != null) {
			threads.clear();
			if (pendingThreads != null) {
				pendingThreads.clear();
			}
			if (threadAdapter != null) {
				threadAdapter.notifyDataSetChanged();
			}
		}
	}

	private void loadLatestReply() {
		// Requests a page of 20 threads; the trailing 0 is the latest-reply order.
		threadLoader.loadThreads(forumId, 20, pageOffset, 0, loadHandler);
	}

	private void loadLatestPublish() {
		threadLoader.loadThreads(forumId, 20, pageOffset, 1, loadHandler);
	}

	private PopupWindow showOrderPopup() {

		View popContentView = View.inflate(this,
				R.layout.posts_order_type_layout, null);

		TextView orderReply = (TextView) popContentView
				.findViewById(R.id.order_type_reply);
		TextView orderPublish = (TextView) popContentView
				.findViewById(R.id.order_type_publish);
		// Order 0 highlights the reply option; any other value highlights the publish option.
		if (currentOrder == 0) {
			orderReply.setSelected(true);
			orderPublish.setSelected(false);
		} else {
			orderPublish.setSelected(true);
			orderReply.setSelected(false);
		}
		orderReply.setOnClickListener(new OrderReplyClickListener(this));
		orderPublish.setOnClickListener(new OrderPublishClickListener(this));

		ScreenHelper helper = ScreenHelper.getInstance(this);
		// Sized 120 by 100 dp, so 180 by 150 px at density 1.5, and focusable so it takes touches
		// while open.
		PopupWindow popupWindow = new PopupWindow(popContentView,
				(int) (120 * helper.getDensity()),
				(int) (100 * helper.getDensity()), true);
		popupWindow.setAnimationStyle(0);
		// A background drawable is set so that touches outside the popup dismiss it.
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.showAsDropDown(titleBar.getTitleView(), 0, 0);

		popupWindow
				.setOnDismissListener(new PopupDismissListener(CircleActivity.this));

		return popupWindow;
	}

	/**
	 * The reference is cleared only when the popup was showing; otherwise it is left as is.
	 */
	final void dismissOrderPopup() {
		if (orderPopup != null && orderPopup.isShowing()) {
			orderPopup.dismiss();
			orderPopup = null;
		}
	}

	@Override
	public void onPreBtnClick() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onNextBtnClick() {
		PublishActivity.startNewPost(this, forumId, null);
		overridePendingTransition(R.anim.left_in, R.anim.left_out);
	}

	@Override
	public void onTitleClick() {
		titleBar.getTitleView().setSelected(true);
		// Keeps the shown popup so dismissOrderPopup can close it later.
		orderPopup = showOrderPopup();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, which initViews calls further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		com.c.a.f.b(this, getString(R.string.forum_show));

		Intent launchIntent = getIntent();
		if (launchIntent != null) {
			forumId = launchIntent.getLongExtra("forum_id", 0);
			iconUrl = launchIntent.getStringExtra("icon_url");
			subject = launchIntent.getStringExtra("subject");
			description = launchIntent.getStringExtra("description");
			titleColor = launchIntent.getStringExtra("title_color");
		}

		// Saved values replace the intent's values; orderType and currentOrder both get the saved
		// order, so the first load, popup and title agree.
		if (null != savedInstanceState) {
			forumId = savedInstanceState.getLong("forum_id", 0);
			iconUrl = savedInstanceState.getString("icon_url");
			subject = savedInstanceState.getString("subject");
			description = savedInstanceState.getString("description");
			titleColor = savedInstanceState.getString("title_color");

			orderType = savedInstanceState.getInt("last_order_type", 0);
			currentOrder = orderType;
		}

		loadingDialog = LoadingDialog.getInstance();
		loadHandler = new ThreadHandler(this);
		threadLoader = new ForumModel(this);
		publishObserver = new PublishEventListener(this);

		initViews();
		bindListeners();
		// initViews always sets the latest-reply title, so a restored publish order needs its own
		// title.
		if (currentOrder == 1) {
			titleBar.setTitle("按发帖排序");
		}

		// Starts the first page load in the current order.
		switchOrder(currentOrder);

		loadingDialog.show(this, getString(R.string.loading));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes a popup that is still open, so its window does not outlive the activity.
		dismissOrderPopup();
		com.c.a.f.c(this, getString(R.string.forum_show));
	}

	@Override
	protected void onPause() {
		com.c.a.f.b(getString(R.string.circle_page));
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.f.a(getString(R.string.circle_page));

		if (threadAdapter != null) {
			threadAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("last_order_type", orderType);

		outState.putLong("forum_id", forumId);
		outState.putString("icon_url", iconUrl);
		outState.putString("subject", subject);
		outState.putString("description", description);
		outState.putString("title_color", titleColor);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the removal in onStop, so publish events reach this screen only while it is
		// started.
		PublishManager.getInstance().addObserver(publishObserver);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PublishManager.getInstance().removeObserver(publishObserver);
	}


}
