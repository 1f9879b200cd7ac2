/*
 * Lists the user's notifications in three tabs and fetches unread counts, all through the shared
 * RequestManager. A single cursor drives paging: it is reset to 0 on tab change and refresh, and
 * load-more runs only while it is non-zero. The tab index is sent as the request type, and tabs 1
 * and 2 hide their unread dot when selected. Responses go to callback objects built around this
 * activity; errors go to one shared listener, except for the unread-count request, which passes
 * null.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.GetPmAndNotificationNumResponse;
import com.ralvaro.hair.api.NotificationBean;
import com.ralvaro.hair.api.NotificationListResponse;
import com.ralvaro.hair.network.request.GetNotificationListRequest;
import com.ralvaro.hair.network.request.GetUnreadNumRequest;
import com.ralvaro.hair.network.request.MarkNotificationReadRequest;
import com.ralvaro.hair.network.request.RequestManager;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.ui.view.LoadingListener;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.SwipeRefreshListView;
import com.ralvaro.hair.ui.view.TitleBar;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		RadioGroup.OnCheckedChangeListener, LoadingListener,
		NavigationListener {
	TitleBar titleBar;

	LayoutInflater inflater;

	SwipeRefreshListView listView;

	View emptyView;

	RadioGroup tabGroup;

	/**
	 * Dot for the button2 tab, hidden when that tab is selected.
	 */
	View unreadDot1;

	/**
	 * Dot for the button3 tab, hidden when that tab is selected.
	 */
	View unreadDot2;

	Picasso imageLoader;
	RequestManager requestQueue = RequestManager.getInstance();

	List<NotificationBean> notifications = new ArrayList<NotificationBean>();

	/**
	 * Shared by all three tabs, so each tab change restarts paging from 0.
	 */
	long cursor = 0l;

	int tabIndex = 0;

	/**
	 * Minute-precision date pattern.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	ResponseCallback<GetPmAndNotificationNumResponse> unreadCallback = new UnreadCallback(this);

	BaseAdapter adapter = new NotificationAdapter(this);

	ResponseCallback<CommonResponse> commonCallback = new CommonCallback(this);

	ResponseCallback<NotificationListResponse> listCallback = new NotificationListCallback(
			this);

	com.b.a.v errorListener = new NotificationErrorListener(this);

	/**
	 * The animation is applied only when the context is an Activity, because
	 * overridePendingTransition exists only on Activity.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, NotificationActivity.class);
		context.startActivity(intent);
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
		}
	}

	@Override
	protected String getPageTitle() {
		return getString(R.string.notification_activity);
	}

	@Override
	public void onNextBtnClick() {
		// do nothing
	}

	@Override
	public void onTitleClick() {
		// do nothing
	}

	@Override
	public void onPreBtnClick() {
		onBackPressed();
	}

	public void loadUnreadCount() {
		requestQueue.send(new GetUnreadNumRequest(unreadCallback, null));
	}

	/**
	 * The tab index (0, 1 or 2) is sent as the notification type, along with the shared cursor.
	 */
	public void loadNotificationList(int tabIndex) {
		requestQueue.send(new GetNotificationListRequest(listCallback, errorListener)
				.setCursor(cursor).setType(tabIndex));
	}

	/**
	 * Sends a mark-read request with status 1 for the given message type.
	 */
	void loadPage(Integer msgType) {
		requestQueue.send(new MarkNotificationReadRequest(commonCallback, errorListener).setStatus(1).setType(msgType));
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setOnNavigationListener(this);
		titleBar.setTitle("我的消息");
		// A transparent selector keeps rows from showing a highlight when pressed.
		listView = (SwipeRefreshListView) findViewById(R.id.list_view);
		((ListView) listView.getRefreshableView())
				.setSelector(R.color.trans);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnLoadingListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.radio_group);
		tabGroup.setOnCheckedChangeListener(this);
		unreadDot1 = findViewById(R.id.unread_dot_1);
		unreadDot2 = findViewById(R.id.unread_dot_2);
		emptyView = findViewById(R.id.empty);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unmatched id leaves tabIndex unchanged, but the list still reloads from cursor 0.
		switch (checkedId) {
		case R.id.button1: {
			tabIndex = 0;
			break;
		}
		case R.id.button2: {
			tabIndex = 1;
			unreadDot1.setVisibility(View.INVISIBLE);
			break;
		}
		case R.id.button3: {
			tabIndex = 2;
			unreadDot2.setVisibility(View.INVISIBLE);
			break;
		}
		}
		cursor = 0;
		loadNotificationList(tabIndex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_activity);
		imageLoader = Picasso.with(this);
		inflater = LayoutInflater.from(this);
		initViews();
		// The first load is for tab 0, the field's initial value, and the unread count is
		// requested after it.
		loadNotificationList(tabIndex);
		loadUnreadCount();
	}

	@Override
	public void onRefresh() {
		// Resetting the cursor makes the request fetch the first page of the current tab.
		cursor = 0;
		loadNotificationList(tabIndex);
		listView.setRefreshing(true);
	}

	@Override
	public void onLoadMore(boolean isBottom) {
		// A true isBottom returns at once; a zero cursor also skips the request.
		if(isBottom){
			return;
		}
		if (cursor != 0) {
			listView.setLoading(true);
			loadNotificationList(tabIndex);
		}
	}
}
