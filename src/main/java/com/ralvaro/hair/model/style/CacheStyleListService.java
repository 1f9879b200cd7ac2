/*
 * Caches the hair-style list as a foreground service. onCreate gets the stores, HTTP client and
 * notification manager, registers a receiver for the notification's tap broadcast, and queues a
 * SyncStylesTask on a single-thread executor. syncHairStyles either reuses the saved list and
 * caches only the styles whose files are missing, or fetches the list from the API, merges and
 * saves it, and then caches every style. Progress goes to a RemoteViews notification. Messages and
 * the finish task are posted to the main handler, and the cancelled flag is checked before each
 * style.
 */
package com.ralvaro.hair.model.style;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStyleItemResponse;
import com.ralvaro.hair.api.HairStyleListRequest;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheStyleListService extends Service {

	private PackageStore hairStyleManager;
	private HttpClient httpClient;

	private UserSession settingManager;

	private NotificationManager notificationManager;
	private NotificationCompat.Builder notificationBuilder;

	private RemoteViews notificationViews;

	private List<HairStyleItemResponse> styleResponses = new ArrayList<HairStyleItemResponse>();
	private final static int NOTI_ID = 101;

	// 用户是否已经中断发型下载
	AtomicBoolean cancelled = new AtomicBoolean(false);

	/**
	 * With one thread, queued sync tasks run one at a time and never on the main thread. onDestroy
	 * calls shutdown, which lets a running task go on rather than interrupting it.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * Set when a run completes. onStartCommand reads it to show the finished message when the
	 * service is started again.
	 */
	private AtomicBoolean finished = new AtomicBoolean(false);

	private BroadcastReceiver deleteReceiver = new DeleteNotificationReceiver(
			this);

	/**
	 * Collects the IDs of styles whose mask or original path is null or blank, or whose mask or
	 * original file does not exist on disk. The elapsed milliseconds are logged. For example, a
	 * mask file that exists with a blank original path is caught by the first test.
	 */
	private List<Long> getUndoneStyleIds(List<HairStyleItem> items) {
		List<Long> styleIds = new ArrayList<Long>();

		long startTime = System.currentTimeMillis();

		for (HairStyleItem item : items) {
			if (item.getMaskPath() == null
					|| item.getMaskPath().trim().equals("")
					|| item.getOrigPath() == null
					|| item.getOrigPath().trim().equals("")) {
				styleIds.add(item.getStyleId());
			} else if (item.getMaskPath() != null
					&& !item.getMaskPath().trim().equals("")) {
				File maskFile = new File(item.getMaskPath());
				if (!maskFile.exists()) {
					styleIds.add(item.getStyleId());
				} else if (item.getOrigPath() != null
						&& !item.getOrigPath().trim().equals("")) {
					File origFile = new File(item.getOrigPath());
					if (!origFile.exists()) {
						styleIds.add(item.getStyleId());
					}
				}
			}
		}
		long endTime = System.currentTimeMillis();
		Logger.log("CacheStyleListService", "" + (endTime - startTime));
		return styleIds;
	}

	/**
	 * Builds the progress notification and promotes the service to the foreground with it. This
	 * must happen before any useful showProgress call, because showProgress skips all updates
	 * while notificationViews is still null.
	 */
	private void showForegroundNotification() {
		notificationBuilder = new NotificationCompat.Builder(this);

		notificationViews = new RemoteViews(getPackageName(),
				R.layout.status_bar_cache_hair_list);

		notificationBuilder.setContent(notificationViews);
		
		notificationBuilder.setSmallIcon(R.drawable.ic_notification);

		notificationBuilder
				.setContentTitle(getString(R.string.cache_hair_styles_content));

		notificationViews.setChronometer(R.id.cache_hair_list_time,
				SystemClock.elapsedRealtime(), null, true);
		notificationViews.setProgressBar(R.id.cache_hair_list_progress, 0, 0,
				true);
		
		Intent deleteIntent = new Intent();
		deleteIntent.setAction("com.ralvaro.hair.model.style.DELETE_NOTIFICATION");
		
		// Tapping the notification sends the DELETE_NOTIFICATION broadcast once (FLAG_ONE_SHOT) to
		// the receiver registered in onCreate.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, deleteIntent, PendingIntent.FLAG_ONE_SHOT);
		notificationBuilder.setContentIntent(pendingIntent);
		
		startForeground(NOTI_ID, notificationBuilder.build());
	}

	/**
	 * @param messageId
	 *            显示一次性消息提示
	 */
	private void showStatusMessage(int messageId) {
		final int messageIdToShow = messageId;
		DbnApp.getMainHandler().post(new ShowMessageTask(this, messageIdToShow));
	}

	/**
	 * The percent is cachedPercentage * 100 / total in integer math, so 90 of 120 gives 75%. A
	 * zero count or total leaves the bar as it is but still re-posts the notification. Once total
	 * equals the count, the content line switches to the finished text. Nothing is updated after a
	 * cancel.
	 */
	private void showProgress(int total, int cachedPercentage) {

		logMessage("showProgress ---> max=" + total + " progress="
				+ cachedPercentage);

		if (cancelled.get()) {
			return;
		}

		if (notificationViews != null) {
			if (total > 0 && cachedPercentage > 0) {

				notificationViews.setProgressBar(R.id.cache_hair_list_progress,
						total, cachedPercentage, false);

				notificationViews.setTextViewText(
						R.id.cache_hair_list_progress_percentage,
						cachedPercentage * 100 / total + "%");

				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					notificationBuilder
							.setContentText(getString(R.string.cache_hair_styles_progress_prefix)
									+ cachedPercentage
									* 100
									/ total
									+ "%");
				}

			}

			notificationManager.notify(NOTI_ID, notificationBuilder.build());

			if (total == cachedPercentage) {
				notificationViews.setTextViewText(R.id.cache_hair_list_content,
						getString(R.string.cache_hair_styles_finished));
				notificationManager.notify(NOTI_ID, notificationBuilder.build());
			}
		}

	}
	
	
	private void cacheStyle(long styleId){
		hairStyleManager.markCached(styleId);
	}
	
	private void logMessage(String message){
		Logger.log("CacheStyleListService", message);
	}
	
	private boolean isCancelled(){
		return cancelled.get();
	}

	// 下载任务完成
	private void postFinish() {
		DbnApp.getMainHandler().post(new FinishTask(this));
	}

	final void syncHairStyles() {
		
		// The saved list is reused only when it is non-null, non-empty, and its size equals the
		// stored style count. For example, 120 saved with a count of 120 takes this branch, while
		// 100 saved with a count of 120 refetches.
		List<HairStyleItem> savedItems = hairStyleManager.getAllStyleItems();
		
		// 判断是否需要向api请求发型列表
		if (savedItems != null && savedItems.size() != 0 && savedItems.size() == settingManager.getStyleCount()) { // 发型列表完整，只下载未完成的发型

			List<Long> undoneStyleIds = getUndoneStyleIds(savedItems);

			if (undoneStyleIds == null) {
				finished.set(true);
				postFinish();
				return;
			}

			logMessage("===== undone number:===== " + undoneStyleIds.size());


			if (undoneStyleIds.size() == 0) {
				postFinish();
				return;
			}

			// 开始刷新并显示刷新界面
			showStatusMessage(R.string.cache_hair_styles_start);
			showForegroundNotification();

			// Progress starts at the count already complete. With 120 styles and 30 undone, it
			// shows 90 of 120, which is 75%.
			final int totalSum = settingManager.getStyleCount();
			final int undoneSum = undoneStyleIds.size();
			final int downloaded = totalSum - undoneSum;
			showProgress(totalSum, downloaded);

			int current = 0;
			for(int i = 0; i < undoneSum; i++){
				if(isCancelled()){
					return;
				}
				// This equals downloaded + i, and it is reported after item i is cached, so the
				// bar lags one item behind. With 120 total and 30 undone, i runs 0..29 and the
				// shown count runs 90..119, until showProgress(totalSum, totalSum) reaches 100%.
				current = settingManager.getStyleCount() - undoneStyleIds.size() + i;
				long styleId = undoneStyleIds.get(i);
				cacheStyle(styleId);
				showProgress(totalSum, current);
			}	
			
			
			finished.set(true);
			showProgress(totalSum, totalSum);

		} else {

			// 开始刷新并显示刷新界面
			showStatusMessage(R.string.cache_hair_styles_start);
			showForegroundNotification();

			// 显示刷新中
			HairStyleListRequest requset = new HairStyleListRequest.Builder()
					.create();
			byte[] responseBytes = httpClient.execute(requset);

			if (responseBytes != null) {

				String responseString = new String(responseBytes);
				Logger.debug("hairStyleList:====" + responseString);

				try {
					// A parse error shows the failure message and ends the run. A null or empty
					// array at the next check ends it with no message.
					styleResponses = JSON.parseArray(responseString,
							HairStyleItemResponse.class);
				} catch (JSONException e) {
					showStatusMessage(R.string.cache_hair_styles_failed);
					postFinish();
					return;
				}

				if (styleResponses == null || styleResponses.size() == 0) {
					postFinish();
					return;
				}

				if (styleResponses != null) {

					if (styleResponses.size() != 0) {

						int total = styleResponses.size();

						UserSession.getInstance().setStyleCount(total);

						if (isCancelled()) {
							return;
						}

						for (HairStyleItemResponse response : styleResponses) {
							if (isCancelled()) {
								return;
							}
							HairStyleItem styleItem = new HairStyleItem(Long.valueOf(response.getStyleId()));
							styleItem.setLength(response.getLength());
							styleItem.setIsRecent(response.getIsRecent() ? "1" : "0");
							styleItem.setSortOrder(response.getSortOrder());

							if (!PackageStore.containsStyleItem(
									savedItems, styleItem)) {
								savedItems.add(styleItem);
							}

						}

						hairStyleManager.saveStyleItems(savedItems);

						// 存入到数据库中后开始缓存到本地
						if (isCancelled()) {
							return;
						}

						int totalItem = styleResponses.size();
						// A zero count skips the bar update, so the bar stays indeterminate until
						// the second item is cached. Each later call reports i, one behind the
						// items done, until showProgress(totalItem, totalItem) reaches 100%.
						showProgress(totalItem, 0);

						for (int i = 0; i < styleResponses.size(); i++) {
							if (isCancelled()) {
								return;
							}
							long styleId = styleResponses.get(i).getStyleId();
							cacheStyle(styleId);
							showProgress(totalItem, i);
						}
						
						finished.set(true);

						showProgress(totalItem, totalItem);

						settingManager.setStyleCount(styleResponses.size());
					}
				}
			} else {
				showStatusMessage(R.string.cache_hair_styles_timeout);
				postFinish();
			}

		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		hairStyleManager = PackageStore
				.getInstance(getApplicationContext());
		httpClient = HttpClient.getInstance(getApplicationContext());
		settingManager = UserSession.getInstance();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		registerReceiver(deleteReceiver, new IntentFilter("com.ralvaro.hair.model.style.DELETE_NOTIFICATION"));
		
		// The task is queued as soon as the service is created. onStartCommand queues nothing.
		executor.execute(new SyncStylesTask(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Posts a last update before the notification is cancelled, unless the run was cancelled.
		// With 0 and 0, the bar is left alone and the finished text is set.
		showProgress(0, 0);
		notificationManager.cancel(NOTI_ID);
		
		unregisterReceiver(deleteReceiver);

		executor.shutdown();
		
		logMessage("showProgress ----> onDestroy");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later starts never begin a new sync. If the earlier run finished, they only repeat the
		// finished message. START_NOT_STICKY keeps the system from recreating the service after it
		// is killed.
		if (finished.get()) {
			showStatusMessage(R.string.cache_hair_styles_finished);
		}
		return START_NOT_STICKY;
	}

}
