/*
 * Builds and posts status-bar notifications through one lazily created shared instance holding the
 * application context, the NotificationManager and an empty broadcast PendingIntent used whenever
 * a caller supplies none. The display methods post to the fixed id ID_DISPLAY_ON_GOING, so a
 * display notification and the later over update share one slot, while showNotification overloads
 * without an id pick a random id so each call adds a separate entry. Over calls schedule
 * mRemoveRunnable on the main handler 4000 ms later, and display and over calls remove any pending
 * run first.
 */
package com.ralvaro.hair.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;

public class NotifiHelper {
	
	public static final int ID_DEFAULT = 7000;
	
	public static final String DEFAULT_TEXT_DISPLAY_OVER = "已成功分享";
	
	public static final String DEFAULT_TICKET_TEXT_DISPLAY_OVER = "分享成功";
	
	public static final String DEFAULT_TITLE_DISPLAY_OVER = "分享成功";

	public static final int ID_DISPLAY_ON_GOING = 7362;

	/**
	 * Shared instance, created once in getInstance under mLock.
	 */
	private static NotifiHelper mNotifiHelper;
	private static Object mLock = new byte[1];

	private Context mContext;
	NotificationManager mNotiManager;
	private PendingIntent defaultPendIntent = null;

	/**
	 * Built from this helper in the constructor; posted 4000 ms after each over notification and
	 * removed from the main handler on every display or over call, so only the most recent over
	 * call leaves a run pending.
	 */
	private Runnable mRemoveRunnable;

	/**
	 * Lower bound for random ids from getRandomSendNo; with MAX at Integer.MAX_VALUE the span MAX
	 * - MIN is 1073741824, which still fits in an int.
	 */
	public static final int MIN = 1073741823;
	public static final int MAX = Integer.MAX_VALUE;

	private NotifiHelper(Context context) {
		this.mContext = context.getApplicationContext();
		this.mNotiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// An empty Intent broadcast with request code 0, used as the content intent where callers
		// pass none; FLAG_IMMUTABLE is added from Android M, older versions pass no flags.
		defaultPendIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(),
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		mRemoveRunnable = new NotifiDismissRunnable(this);
	}

	public static NotifiHelper getInstance(Context context) {
		// The context argument matters only on the first call; later calls return the instance
		// built then and ignore the context passed.
		if (mNotifiHelper == null) {
			synchronized (mLock) {
				if (mNotifiHelper == null) {
					mNotifiHelper = new NotifiHelper(context);
				}
			}
		}
		return mNotifiHelper;
	}

	public static int getRandomSendNo() {
		// Math.random() is in [0, 1), so results run from MIN to just below MAX; for 0.5 the
		// result is 1073741823 + 536870912 = 1610612735.
		return (int) (MIN + Math.random() * (MAX - MIN));
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private Notification showDisplayNotification(int notifiId, String ticker, String title, String message, PendingIntent intent, boolean isOnGoing) {
		Builder builder = new Notification.Builder(mContext);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setTicker(message);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setContentIntent(intent);
		Notification noti;
		// Builder.build() is used only above JELLY_BEAN; JELLY_BEAN itself and older versions fall
		// back to the deprecated getNotification().
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			noti = builder.build();
		} else {
			noti = builder.getNotification();
		}
		// Assigning flags replaces any the builder set, leaving FLAG_SHOW_LIGHTS plus
		// FLAG_ONGOING_EVENT when isOnGoing is set.
		noti.flags = Notification.FLAG_SHOW_LIGHTS | (isOnGoing ? Notification.FLAG_ONGOING_EVENT : 0);
		// Replaces the builder's ticker, which was set from message, with the ticker argument.
		noti.tickerText = ticker;
		noti.ledARGB = Color.CYAN;
		noti.ledOffMS = 2000;
		noti.ledOnMS = 2000;
		mNotiManager.notify(notifiId, noti);
		DbnApp.getMainHandler().removeCallbacks(
				mRemoveRunnable);
		return noti;
	}

	private void showDisplayOverNotification(int notifiId, Notification noti) {
		this.showDisplayOverNotification(notifiId, noti, DEFAULT_TICKET_TEXT_DISPLAY_OVER, DEFAULT_TITLE_DISPLAY_OVER, DEFAULT_TEXT_DISPLAY_OVER,
				defaultPendIntent);
	}

	@SuppressWarnings("deprecation")
	private void showDisplayOverNotification(int notifiId, Notification noti, String ticker, String title, String message, PendingIntent intent) {
		DbnApp.getMainHandler().removeCallbacks(
				mRemoveRunnable);
		// Replacing the flags drops any ongoing flag and adds FLAG_AUTO_CANCEL, so the finished
		// notification can be swiped away and is removed when tapped.
		noti.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
		noti.tickerText = ticker;
		// Rewrites title, text and content intent on the same Notification object, so notifying
		// with the same id updates the existing entry in place.
		noti.setLatestEventInfo(mContext, title, message, intent);
		mNotiManager.notify(notifiId, noti);
		DbnApp.getMainHandler().postDelayed(
				mRemoveRunnable, 4000);
	}

	public void cancelNotification(int id) {
		mNotiManager.cancel(id);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public Notification createCustomNotification(String ticket, String title, String message, PendingIntent pendingintent) {
		Builder builder = new Notification.Builder(mContext);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setTicker(message);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setContentIntent(pendingintent);
		Notification noti;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			noti = builder.build();
		} else {
			noti = builder.getNotification();
		}
		// Unlike showDisplayNotification this only builds the notification; the caller must post
		// it, for example through showNotification.
		noti.flags = Notification.FLAG_SHOW_LIGHTS;
		noti.tickerText = ticket;
		noti.ledARGB = Color.CYAN;
		noti.ledOffMS = 2000;
		noti.ledOnMS = 2000;
		return noti;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public Notification createCustomProgressNotifiaction(String ticket, String description, int logoId) {
		if (ticket == null || ticket.length() < 1) {
			ticket = "\u6253\u626e\u599e\u6d88\u606f";
		}
		Builder builder = new Notification.Builder(mContext);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setTicker(ticket);
		builder.setWhen(System.currentTimeMillis());

		Notification notification;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			notification = builder.build();
		} else {
			notification = builder.getNotification();
		}
		RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.default_progressbar_notification_style);
		// Non-positive logo ids and null or empty descriptions leave the layout's own image and
		// text untouched.
		if (logoId > 0) {
			contentView.setImageViewResource(R.id.progress_logo, logoId);
		}
		if (description != null && description.length() > 0) {
			contentView.setTextViewText(R.id.progress_description, description);
		}
		notification.contentView = contentView;
		notification.flags = Notification.FLAG_SHOW_LIGHTS;
		notification.ledARGB = Color.CYAN;
		notification.ledOffMS = 2000;
		notification.ledOnMS = 2000;
		// Progress notifications take no caller intent; tapping fires the empty default broadcast.
		notification.contentIntent = defaultPendIntent;
		return notification;
	}

	public Notification createDefaultProgressNotifiaction(String ticket) {
		return createCustomProgressNotifiaction(ticket, null, 0);
	}

	public NotificationManager getNotificationManager() {
		return mNotiManager;
	}

	public Notification showDisplayNotification(String ticker, String title, String message) {
		return this.showDisplayNotification(ID_DISPLAY_ON_GOING, ticker, title, message, defaultPendIntent, false);
	}

	public Notification showDisplayNotification(String ticker, String title, String message, boolean isOnGoing) {
		return this.showDisplayNotification(ID_DISPLAY_ON_GOING, ticker, title, message, defaultPendIntent, isOnGoing);
	}

	public void showDisplayOverNotification(Notification noti) {
		showDisplayOverNotification(ID_DISPLAY_ON_GOING, noti);
	}

	public void showDisplayOverNotification(Notification noti, String ticker, String title, String message) {
		this.showDisplayOverNotification(ID_DISPLAY_ON_GOING, noti, ticker, title, message, defaultPendIntent);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void showDisplayOverNotification(String ticker, String title, String message) {
		Builder builder = new Notification.Builder(mContext);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setTicker(message);
		builder.setWhen(System.currentTimeMillis());
		Notification noti;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			noti = builder.build();
		} else {
			noti = builder.getNotification();
		}
		// Builds a bare notification so a finished message can be posted without an earlier
		// display call; title, text and intent are then filled in by setLatestEventInfo.
		showDisplayOverNotification(noti, ticker, title, message);
	}

	public void showNotification(int id, Notification noti) {
		mNotiManager.notify(id, noti);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void showNotification(int id, String ticker, String message, Intent intent) {
		// setFlags replaces all of the intent's flags and alters the caller's own Intent object;
		// NEW_TASK is required for an activity started from a PendingIntent outside an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Every call uses request code 1 with FLAG_UPDATE_CURRENT, so for intents that compare
		// equal the newest extras replace those held by earlier notifications' pending intents.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Builder builder = new Notification.Builder(mContext);
		builder.setSmallIcon(R.drawable.ic_notification);
		builder.setTicker(message);
		builder.setWhen(System.currentTimeMillis());
		// The ticker argument serves as the title here, while the builder's ticker comes from
		// message.
		builder.setContentTitle(ticker);
		builder.setContentText(message);
		builder.setContentIntent(pendingIntent);
		Notification notification;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			notification = builder.build();
		} else {
			notification = builder.getNotification();
		}
		notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
		notification.ledARGB = Color.CYAN;
		notification.ledOffMS = 2000;
		notification.ledOnMS = 2000;
		// Unlike the display methods, this path also plays the default sound.
		notification.defaults = Notification.DEFAULT_SOUND;
		mNotiManager.notify(id, notification);
	}

	public void showNotification(Notification noti) {
		// A random id means each call adds a new notification instead of replacing an earlier one.
		mNotiManager.notify(getRandomSendNo(), noti);
	}

	public void showNotification(String ticker, String message, Intent intent) {
		this.showNotification(getRandomSendNo(), ticker, message, intent);
	}

}
