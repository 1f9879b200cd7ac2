/*
 * Turns a reminder broadcast into a notification titled with R.string.app_name that opens
 * MainActivity. The helper comes from the application context when the receiver is constructed.
 */
package com.ralvaro.hair.model.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.R;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.ui.MainActivity;

public class ReminderReceiver extends BroadcastReceiver{
	
	private NotifiHelper notificationHelper = null;
	
	public ReminderReceiver(){
		notificationHelper = NotifiHelper.getInstance(DbnApp.getAppContext());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String notiText = "";
		// A null intent leaves the text empty. A missing or empty extra falls back to
		// R.string.reminder_noti_default.
		if(intent != null){
			notiText = intent.getStringExtra(ReminderManager.EXTRA_TEXT);
			if(TextUtils.isEmpty(notiText)){
				notiText = context.getString(R.string.reminder_noti_default);
			}
		}
		Intent activityIntent = new Intent(context, MainActivity.class);
		
		notificationHelper.showNotification(7000, context.getString(R.string.app_name), notiText, activityIntent);
		
	}

}
