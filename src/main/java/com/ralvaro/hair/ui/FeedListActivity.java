/*
 * Shows a pull-to-refresh list of FeedItem entries through a StylistFeedAdapter built over
 * feedItems, and lets a logged-in user of type 1 open a publish popup. Every load goes through
 * loadFeed, which runs a FeedLoadTask for 10 items from pageMark on TaskExecutor. Pull-down resets
 * pageMark to 0 first, while the footer click and pull-up keep it. The activity listens to
 * PublishCenter only between onResume and onPause and sends each progress report to the UI thread
 * as a PublishRunnable.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.FeedItem;
import com.ralvaro.hair.core.ConfigManager;
import com.ralvaro.hair.core.LocalStore;
import com.ralvaro.hair.model.publish.PublishCenter;
import com.ralvaro.hair.model.publish.PublishItem;
import com.ralvaro.hair.model.publish.PublishListener;
import com.ralvaro.hair.model.work.WorkLoveStore;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.PublishPopup;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.util.UiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FeedListActivity extends BaseActivity implements OnClickListener,
		PublishListener, OnRefreshListener2<ListView> {

	StylistFeedAdapter adapter;
	PullToRefreshListView listView;
	View progressPanel;
	private View publishButton;
	private PublishPopup publishPopup;
	FooterView footerView;
	private FeedLoader feedLoader;

	List<FeedItem> feedItems = new ArrayList<FeedItem>();

	ConfigManager configManager = null;
	WorkLoveStore workRepository = null;
	LocalStore localStore = null;
	/**
	 * Mark passed to each FeedLoadTask; pull-down sets it back to 0 before loading.
	 */
	long pageMark = 0L;
	/**
	 * Stays 1.0 until the end of onCreate reads the display metrics, and it scales the popup
	 * offsets.
	 */
	float density = 1.0f;

	final String formatTime(long sendTime) {
		return UiUtil.formatTimeAgo(this, 0, sendTime);
	}

	private void initViews() {
		setContentView(R.layout.feed_list);
		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		// In PULL_FROM_START mode the list itself offers only pull-down, so further pages come
		// from the footer click.
		listView.setMode(Mode.PULL_FROM_START);
		progressPanel = findViewById(R.id.feed_list_progress_panel);
		publishButton = findViewById(R.id.feed_list_hairstylist_publish);

		footerView = new FooterView(this);
		// The footer starts in state 2 and is set to 1 when clicked, just before a load starts.
		footerView.setState(2);
		listView.getRefreshableView().addFooterView(footerView);
	}

	private void bindListeners() {
		listView.setOnRefreshListener(this);
		publishButton.setOnClickListener(this);
		footerView.setOnClickListener(this);
	}

	final void loadFeed() {
		// Page size is fixed at 10, and the current pageMark and the single FeedLoader are passed
		// along.
		FeedLoadTask task = new FeedLoadTask(this, 10, pageMark, feedLoader);
		TaskExecutor.getInstance().execute(task);
	}

	@Override
	public void onProgress(PublishItem item, long finishedSize) {
		// runOnUiThread queues the update for the UI thread, or runs it at once when already on
		// that thread.
		this.runOnUiThread(new PublishRunnable(this, item));
	}

	@Override
	public void onStart(PublishItem item, long fileSize) {
	}

	@Override
	public void onClick(View view) {
		// The footer is matched by identity before the id switch, and the early return keeps it
		// out of that switch.
		if (view == footerView) {
			footerView.setState(1);
			loadFeed();
			return;
		}
		switch (view.getId()) {
		case R.id.feed_list_hairstylist_publish:
			// Offsets are scaled by density: with density 2.0 and a button 40 px high, x is 10 and
			// y is 40 + 30 = 70.
			publishPopup.show(publishButton, Gravity.RIGHT | Gravity.TOP,
					(int) (5 * density),
					(int) (publishButton.getHeight() + 15 * density));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		workRepository = WorkLoveStore.getInstance(this);
		localStore = LocalStore.getInstance(this);
		configManager = ConfigManager.getInstance(this);

		adapter = new StylistFeedAdapter(this, feedItems);
		feedLoader = new FeedLoader(this);

		// Views must exist before listeners are bound and the adapter is set, so initViews runs
		// first.
		initViews();
		bindListeners();
		listView.setAdapter(adapter);
		publishPopup = new PublishPopup(this);

		loadFeed();

		// The button is visible only for a logged-in user whose type is 1; every other case hides
		// it.
		if (UserSession.getInstance().isLoggedIn()
				&& UserSession.getInstance().getUserType() == 1) {
			publishButton.setVisibility(View.VISIBLE);
		} else {
			publishButton.setVisibility(View.GONE);
		}
		// Density is read last, so anything in onCreate that used it earlier would still see 1.0.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// publishPopup is created in onCreate, so it is set here once onCreate has finished.
		publishPopup.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with addListener in onResume, so the activity is registered only while it is
		// resumed.
		PublishCenter.getInstance().removeListener(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets the mark to 0 so the load starts over; pull-up and the footer keep the current
		// mark.
		pageMark = 0L;
		loadFeed();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadFeed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PublishCenter.getInstance().addListener(this);
		if (adapter != null) {
			// Refreshes the rows each time the activity returns to the foreground.
			adapter.notifyDataSetChanged();
		}
	}
}
