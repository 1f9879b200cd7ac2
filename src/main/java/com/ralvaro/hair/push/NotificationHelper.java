/*
 * Singleton that builds and posts status-bar notifications through the system NotificationManager,
 * using the application context captured on first use. Ids come from three sources: the caller's
 * value in showIntentNotification, a random high id in showNotification, and the fixed 7362 for
 * timed notifications. Timed notifications share one NotificationCanceller posted on the app's
 * main handler. Each new one removes the pending cancel before scheduling another, so only the
 * latest timer runs.
 */
package com.ralvaro.hair.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;

public class NotificationHelper {

    /**
     * Set once by getInstance; later calls return it unchanged and ignore their context argument.
     */
    private static NotificationHelper instance;

    /**
     * Package-private so that NotificationCanceller can cancel through it.
     */
    NotificationManager notificationManager;
    private Context context;

    /**
     * Click target for timed notifications: a broadcast Intent limited to this app's package,
     * created once in the constructor.
     */
    private PendingIntent contentIntent = null;

    private NotificationCanceller cancelTask;

    private static Object LOCK = new byte[1];

    /**
     * Math.random() is in [0,1), so the result lies from 1073741823 to 2147483646. For example,
     * 0.5 gives 1073741823 + 536870912 = 1610612735. Random ids therefore stay far above the fixed
     * ids 7000 and 7362 used elsewhere.
     */
    public static int generateNotificationId() {
        return (int)(1073741823.0 + Math.random() * 1073741824.0);
    }


    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * create only one instance.
     */
    public static NotificationHelper getInstance(final Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Builds but does not post; the caller posts it. The constructor receives title as its ticker,
     * and tickerText then replaces it.
     */
    public Notification buildNotification(final String tickerText, final String title, final String text, final PendingIntent pendingIntent) {
        final Notification notification = new Notification(R.drawable.ic_notification, title, System.currentTimeMillis());
        notification.setLatestEventInfo(context, title, text, pendingIntent);

        // Assigning flags leaves only FLAG_SHOW_LIGHTS, so a notification built here stays after
        // it is tapped. The light 0xff00ffff blinks 2 s on, 2 s off.
        notification.flags = Notification.FLAG_SHOW_LIGHTS;
        notification.tickerText = tickerText;
        notification.ledARGB = 0xff00ffff;
        notification.ledOffMS = 2000;
        notification.ledOnMS = 2000;

        return notification;
    }


    /**
     * type is used as the notification id, so a later call with the same value replaces the
     * earlier notification. The caller's intent has its flags overwritten with
     * FLAG_ACTIVITY_NEW_TASK. Request code 1 with FLAG_UPDATE_CURRENT means a later intent
     * matching an existing PendingIntent (same component, action and data; extras are not
     * compared) replaces its extras, so a tap opens the newest question id.
     */
    public void showIntentNotification(final int type, final String title, final String text, final Intent intent) {

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        final Notification notification = new Notification(R.drawable.ic_notification, title,
                System.currentTimeMillis());
        notification.setLatestEventInfo(context, title, text, pendingIntent);

        // Auto-cancel removes the notification when it is tapped; the default sound plays and the
        // lights blink 2 s on, 2 s off.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;

        notification.ledARGB = 0xff00ffff;
        notification.ledOffMS = 2000;
        notification.ledOnMS = 2000;

        notification.defaults = Notification.DEFAULT_SOUND;

        notificationManager.notify(type, notification);
    }


    /**
     * Storing the application context keeps the long-lived singleton from holding an Activity that
     * passed itself in.
     */
    private NotificationHelper(final Context context) {
        this.context = context.getApplicationContext();

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        contentIntent = PendingIntent.getBroadcast(this.context, 0, new Intent().setPackage(this.context.getPackageName()), 0);
        cancelTask = new NotificationCanceller(this);
    }

    /**
     * Shows a notification under a random id.
     *
     * @param notification The notification to show.
     */
    public void showNotification(final Notification notification) {
        // Because the id is random, repeated calls stack notifications rather than replace one
        // another.
        notificationManager.notify(generateNotificationId(), notification);
    }

    /**
     * The pending cancel is removed first so that an older timer cannot remove the newer
     * notification early; every call restarts the four-second window. Assigning flags overwrites
     * whatever the caller had set on n.
     */
    private void showTimedNotification(final int id, final Notification n, final String tickerText, final String title,
            final String content, final PendingIntent intent) {
        DbnApp.getMainHandler().removeCallbacks(cancelTask);
        n.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        n.tickerText = tickerText;
        n.setLatestEventInfo(context, title, content, intent);
        notificationManager.notify(id, n);
        // cancel the notification again after four seconds
        DbnApp.getMainHandler().postDelayed(cancelTask, 4000);
    }


    /**
     * Always uses id 7362 and the package-wide contentIntent; the notification disappears after
     * four seconds unless a later call restarts the timer.
     */
    public void showPendingNotification(final Notification n, final String tickerText, final String title,
            final String content) {
        showTimedNotification(7362, n, tickerText, title, content, contentIntent);
    }

    /**
     * The constructor receives tickerText as its ticker, and showTimedNotification sets it again.
     */
    public void showSimpleNotification(final String tickerText, final String title, final String content) {
        final Notification notification = new Notification(R.drawable.ic_notification, tickerText, System
                .currentTimeMillis());
        showPendingNotification(notification, tickerText, title, content);
    }
}
