/*
 * Shows notifications and private messages as two tabs that share one pull-to-refresh list and one
 * adapter. tabMode (1 for notifications, 2 for private messages) decides which list taps and
 * refreshes act on. onCreate reads sourceType from the launching intent, lets saved state override
 * it, and only then calls initViews, so the starting tab and the title-bar button follow it.
 * Private messages load through NotificationFetcher with the shared FetchCallback, and
 * notifications load through tasks on TaskExecutor. Taps update MessageCounter and the unread
 * hint, and closing may return to MainActivity.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.NotificationBean;
import com.ralvaro.hair.api.PrivateMessage;
import com.ralvaro.hair.loader.NotificationFetcher;
import com.ralvaro.hair.session.MessageCounter;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.LoadingDialog;
import com.ralvaro.hair.ui.view.NavigationListener;
import com.ralvaro.hair.ui.view.RelativeNotifylayout;
import com.ralvaro.hair.ui.view.TitleBar;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.UiUtil;
import com.ralvaro.hair.session.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PrivateMessageSessionActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, NavigationListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Backs the private-message tab; onItemClick indexes it with the clicked row id cast to int.
	 */
	List<PrivateMessage> messages = new ArrayList<PrivateMessage>();
	MessageAdapter adapter = new MessageAdapter(this);
	PullToRefreshListView listView = null;
	private NotificationFetcher notificationFetcher = null;
	FetchCallback fetchCallback = null;
	private TitleBar titleBar;

	private RadioButton notificationsTab;
	private RadioButton privateMsgsTab;
	private RadioGroup segmentControl;
	/**
	 * Set by initViews and onCheckedChanged; 1 means notifications and 2 means private messages,
	 * and updateHint hides the hint while it is 2.
	 */
	int tabMode = 1;

	/**
	 * Paging state for private messages: onPullDownToRefresh resets page, messageCursor and
	 * messageTimestamp, while a pull up keeps them so the next fetch continues from where the last
	 * one stopped.
	 */
	private int page = 1;
	int pageSize = 20;
	long messageCursor = 0;
	long messageTimestamp = 0;

	long userId = 0;

	/**
	 * Twelve entries, with role1 at both index 0 and index 1, so those two indexes map to the same
	 * icon.
	 */
	int[] roleIcons = new int[] { R.drawable.role1, R.drawable.role1,
			R.drawable.role2, R.drawable.role3, R.drawable.role4,
			R.drawable.role5, R.drawable.role6, R.drawable.role7,
			R.drawable.role8, R.drawable.role9, R.drawable.role10,
			R.drawable.role11, };

	int maxCount = 20;
	long notifyCursor = 0;
	long notifyTimestamp = 0;
	/**
	 * Backs the notification tab; onItemClick indexes it the same way as messages, and
	 * markAllNotificationsRead walks it.
	 */
	List<NotificationBean> notifications = new ArrayList<NotificationBean>();
	private RelativeNotifylayout hintLayout = null;

	LoadingDialog loadingHelper = null;
	/**
	 * Defaults to 1; onCreate takes the "source" intent extra and then any saved "source" value,
	 * and initViews and closeSession branch on it.
	 */
	private int sourceType = 1;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	CharSequence formatTime(long time) {
		CharSequence format;

		// Delegates to UiUtil with the current userId, which stays 0 unless it is set elsewhere.
		format = UiUtil.formatTimeAgo(PrivateMessageSessionActivity.this, userId, time);

		return format;
	}

	/**
	 * Clears the local new flag first so the next adapter redraw already shows the item as read,
	 * then queues NotificationReadTask with the id on the shared executor.
	 */
	private void markRead(final NotificationBean rsp) {
		rsp.setIsNew(0);
		final long NotifyId = rsp.getNotificationId();
		TaskExecutor.getInstance().execute(new NotificationReadTask(this, NotifyId));
	}

	/**
	 * Writes c to the log under this activity's tag; nothing appears on screen.
	 */
	private void showToast(String c) {
		Logger.log("PrivateMessageSessionActivity", c);
	}

	private void updateHint() {
		// The hint shows only when the unread private-message count is above zero and the
		// private-message tab is not the current one; e.g. count 3 on tab 1 shows it, count 3 on
		// tab 2 hides it.
		hintLayout.setHintVisible(MessageCounter.getInstance().getUnreadMessageCount() > 0 && tabMode != 2);
	}

	private void initViews() {
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.private_msg_session_list);

		listView = (PullToRefreshListView) findViewById(R.id.session_list);
		// BOTH lets a pull down and a pull up each reach the OnRefreshListener2 methods below.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		hintLayout = (RelativeNotifylayout) findViewById(R.id.hint);
		hintLayout.setHintSize(12);

		segmentControl = (RadioGroup) findViewById(R.id.notification_segment_control);
		privateMsgsTab = (RadioButton) findViewById(R.id.private_msgs);
		notificationsTab = (RadioButton) findViewById(R.id.notifications);

		titleBar = (TitleBar) findViewById(R.id.notification_center_title_bar);
		// A sourceType of 3 opens on the private-message tab with no next button (resource 0); any
		// other value opens on notifications with the trash button. These setChecked calls run
		// before bindListeners, so onCheckedChanged does not fire for them.
		if (sourceType == 3) {
			tabMode = 2;
			privateMsgsTab.setChecked(true);
			privateMsgsTab.setSelected(true);
			notificationsTab.setSelected(false);
			titleBar.setNextBtnRes(0);
		} else {
			tabMode = 1;
			notificationsTab.setChecked(true);
			notificationsTab.setSelected(true);
			privateMsgsTab.setSelected(false);
			titleBar.setNextBtnRes(R.drawable.actionbar_trash);
		}
	}

	private void bindListeners() {
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		titleBar.setOnNavigationListener(this);
		segmentControl.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPreBtnClick() {
		closeSession();
	}

	@Override
	public void onNextBtnClick() {

		// The confirm button passes this activity to ReadAllConfirmListener, and the cancel button
		// has no listener.
		UiUtil.showDialog(this, "", getString(R.string.message_center_read_all_msg),
				getString(R.string.message_center_read_all_cancel), null,
				getString(R.string.message_center_read_all_ok),
				new ReadAllConfirmListener(this));

	}

	@Override
	public void onTitleClick() {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Each branch loads data only when that tab's list is empty, so switching back to a filled
		// tab just redraws it.
		if (checkedId == R.id.notifications) {
			adapter.notifyDataSetChanged();
			notificationsTab.setSelected(true);
			privateMsgsTab.setSelected(false);
			titleBar.setNextBtnRes(R.drawable.actionbar_trash);
			tabMode = 1;
			boolean empty = (notifications == null)
					|| (notifications.size() == 0);
			if (empty) {
				loadNotifications();
			}
		} else if (checkedId == R.id.private_msgs) {
			adapter.notifyDataSetChanged();
			notificationsTab.setSelected(false);
			privateMsgsTab.setSelected(true);
			titleBar.hideNextButtons();
			tabMode = 2;
			boolean empty = (messages == null) || (messages.size() == 0);
			if (empty) {
				loadPrivateMessages();
			}
		}
		updateHint();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loading dialog, callback and fetcher are created before any load can start below.
		loadingHelper = LoadingDialog.getInstance();
		fetchCallback = new FetchCallback(this);
		notificationFetcher = new NotificationFetcher(this);
		Intent intent = getIntent();
		if (intent != null) {
			sourceType = intent.getIntExtra("source", 1);
		}

		// Saved state wins over the intent, so a recreated screen reopens on the same tab.
		if (savedInstanceState != null) {
			sourceType = savedInstanceState.getInt("source", sourceType);
		}

		initViews();
		bindListeners();
		listView.setAdapter(adapter);

		// When offline, only a toast is shown: no load starts and no loading dialog appears.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (sourceType == 3) {
				loadPrivateMessages();
			} else {
				loadNotifications();
			}
			loadingHelper.show(this, getString(R.string.loading));
		} else {
			UiUtil.showToast(this, R.string.network_not_avilable);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int pos, long id) {
		// The row id is used as an index into the current tab's list.
		if (tabMode == 2) {
			// The counter is told on every tap on this tab, whether or not the message was new.
			MessageCounter.getInstance().onMessageRead();
			PrivateMessage message = messages.get((int) id);
			if (message != null) {
				// A message without a recipient user opens nothing and keeps its new flag.
				if (message.getToUser() != null) {
					SixinChatActivity.start(this,
							message.getToUser().getuID(), message.getToUser()
									.getAvatarURL(), message.getToUser()
									.getUserName());
					message.setIsNew(false);
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			MessageCounter.getInstance().onNotificationRead();
			NotificationBean info = notifications.get((int) id);
			if (info != null) {
				markRead(info);
				adapter.notifyDataSetChanged();
				// A notification about the post itself (a like) names no reply; one about a topic, work
				// or blog comment names no post, and opens nothing here.
				if (info.getInfo().getPostId() != null) {
					// A missing reply id is passed as 0.
					PostDetailActivity.startReply(this, info.getInfo().getPostId(),
							info.getInfo().getReplyId() == null ? 0 : info.getInfo().getReplyId());
				}
			}
		}
		updateHint();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;

		// The back key goes through closeSession, so it navigates the same way as the title-bar
		// back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeSession();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

		if (tabMode == 2) {
			// A pull down restarts from the first page by clearing the paging state before
			// loading.
			page = 1;
			messageCursor = 0;
			messageTimestamp = 0;
			loadPrivateMessages();
		} else {
			notifyCursor = 0;
			notifyTimestamp = 0;
			loadNotifications();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull up keeps the cursors, so it loads the next batch after what is already shown.
		if (tabMode == 2) {
			loadPrivateMessages();
		} else {
			loadNotifications();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared on every resume, not only on the first.
		UserSession.getInstance().setHasNewPrivateMessage(false);
		updateHint();
	}

	private void closeSession() {
		// Example: opened with sourceType 2 while the main activity has not started, this finishes
		// and launches MainActivity; with sourceType 1 it only finishes.
		boolean fromNotification = (sourceType == 2 || sourceType == 3);
		if (fromNotification && !UserSession.getInstance().isMainActivityStarted()) {
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		} else {
			finish();
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
		}
	}

	private void loadPrivateMessages() {
		// Only private-message loading checks the network here; loadNotifications queues its task
		// without a check.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			UiUtil.showToast(this, R.string.network_not_avilable);
			return;
		}
		notificationFetcher.fetchMessages(page, pageSize, messageCursor, fetchCallback);
	}

	private void loadNotifications() {
		TaskExecutor.getInstance().execute(new NotificationLoadTask(this));
	}

	final void markAllNotificationsRead() {
		// Counts are zeroed and the hint updated even when the list is empty; the background task
		// runs only when there are notifications to mark.
		MessageCounter.getInstance().setCounts(0, 0);
		updateHint();
		if (notifications != null && notifications.size() > 0) {

			for (NotificationBean rsp : notifications) {
				rsp.setIsNew(0);
			}
			adapter.notifyDataSetChanged();
			TaskExecutor.getInstance().execute(new AllNotificationsReadTask(this));
		}

	}

}
