package com.ralvaro.hair.model.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralvaro.hair.session.UserSession;

/**
 * Starts and stops the hair-care reminder: an alarm that wakes ReminderReceiver once a day. The
 * setting is kept in UserSession.
 */
public class ReminderManager {

	/**
	 * Text of the reminder notification; without it the receiver shows its default text.
	 */
	public static final String EXTRA_TEXT = "extra_text";

	private static ReminderManager instance = null;

	public static synchronized ReminderManager getInstance() {
		if (instance == null) {
			instance = new ReminderManager();
		}
		return instance;
	}

	/**
	 * The first reminder comes a day from now. Starting again replaces the alarm.
	 */
	public void startReminder(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
				createPendingIntent(context));
		UserSession.getInstance().setReminderEnabled(true);
	}

	public void stopReminder(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(createPendingIntent(context));
		UserSession.getInstance().setReminderEnabled(false);
	}

	private PendingIntent createPendingIntent(Context context) {
		Intent intent = new Intent(context, ReminderReceiver.class);
		return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
