/*
 * Receives JPush broadcasts and branches on the intent action. Registration, unregistration and
 * notification-received actions are only logged. A custom message is dispatched by its numeric
 * content type. An opened notification starts MainActivity and calls a_2.a with a launch string.
 * For content type 101, the JSON payload becomes a JpushReplyMessageStruct and is shown as a local
 * notification only when its target uid equals the stored user's uid. The session and notification
 * helper are fetched in onReceive and kept in fields, so the helper methods rely on onReceive
 * having run first.
 */
package com.ralvaro.hair.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.c.a.a_2;
import com.ralvaro.hair.R;
import com.ralvaro.hair.push.NotificationHelper;
import com.ralvaro.hair.ui.MainActivity;
import com.ralvaro.hair.ui.PostDetailActivity;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.update.UserPreferences;

public class JpushReceiver extends BroadcastReceiver{
	private static boolean loggingEnabled=true;
	private UserPreferences userSession;
	private NotificationHelper notificationHelper;
	/**
	 * Builds one "\nkey:..., value:..." line per extra for logging, and a null bundle gives "".
	 * The notification id is read with getInt because it is stored as an int; every other key uses
	 * getString, so non-string values print as null.
	 */
	private static String bundleToString(Bundle bundle){
		if (bundle==null) {
			return "";
		}
		StringBuilder sb=new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	private void openMainActivity(Context context,Intent intent) {
		// The incoming intent is discarded and replaced. FLAG_ACTIVITY_NEW_TASK is needed because
		// a receiver's context is not an Activity.
		intent=new Intent(context, MainActivity.class);
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("comesFromNotification", true);
		context.startActivity(intent);
	}
	/**
	 * Parses the type-101 payload and posts a notification for the user it targets. userSession
	 * and notificationHelper must already be set by onReceive.
	 */
	@SuppressWarnings("unused")
	private void handleReplyMessage(Context context,String extra) {
		JpushReplyMessageStruct replyMessage =JSON.parseObject(extra, JpushReplyMessageStruct.class);
		if (replyMessage!=null) {
			// Both sides are longs, so this is a numeric comparison; a payload meant for another
			// account is logged and dropped.
			if (replyMessage.getToUid()!=userSession.getUid()) {
				Logger.debug("要发给 "+replyMessage.getToUid()+"的，你却是:"+userSession.getUid());
				return;
			}
			// The post id, narrowed to int, serves as the notification id, so replies about the
			// same post always get the same id.
			int nId= (int) replyMessage.getPostID();
			boolean fromPicture=JpushReplyMessageStruct.TYPE_PICTURE.equalsIgnoreCase(replyMessage.getForumType());
			Intent intent=PostDetailActivity.createIntent(context,
				replyMessage.getPostID(), fromPicture);
			intent.putExtra("forwardPostDetailMessage",true);
			intent.putExtra("comesFromNotification", true);
			// setClass retargets the intent built for PostDetailActivity to MainActivity while
			// keeping the extras already put on it.
			intent.setClass(context, MainActivity.class);
			notificationHelper
			.showIntentNotification(nId, replyMessage.getTitle(), replyMessage.getDescription(), intent);
		}
	}

	private void handleCustomMessage(Context context,Intent intent) {
		if (intent==null) {
			return;
		}
		Bundle bundle=intent.getExtras();
		if (bundle==null) {
			return;
		}
		// A missing or non-numeric type makes Integer.valueOf throw NumberFormatException, which
		// leaves type at 0, so the switch ignores the message.
		int type=0;
		try{
			String strType= bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
			type=Integer.valueOf(strType);
		}catch(NumberFormatException e){
			Logger.error("JpushReceiver", e.getMessage());
		}
		switch(type){
		case 101:
			// 回复消息
			handleReplyMessage(context,bundle.getString(JPushInterface.EXTRA_EXTRA));
			break;
		default:
			//ignore
		}
		

	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Filled on first use and reused by later broadcasts to the same receiver instance.
		if (userSession==null) {
			userSession =UserPreferences.getInstance();
		}
		if (notificationHelper==null) {
			notificationHelper=NotificationHelper.getInstance(context);
		}
		Bundle bundle = intent.getExtras();
		// Logged before the null check, since bundleToString tolerates a null bundle.
		Logger.log("JpushReceiver", "onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		if (bundle==null) {
			return;
		}
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId=bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Logger.log("JpushReceiver", "接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
			Logger.log("JpushReceiver", "接收UnRegistration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Logger.log("JpushReceiver", "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			handleCustomMessage(context,intent);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// 接收到一个通知 
			Logger.log("JpushReceiver", "接收到推送下来的通知");
			Logger.log("JpushReceiver", "接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// 用户点击打开了一个通知 
			Logger.log("JpushReceiver", "用户点击打开了通知");
			openMainActivity(context,intent);
			a_2.a(context, context.getString(R.string.app_launch_push_notification));
			
		}else {
			Logger.log("JpushReceiver", "Unhandled intent - " + intent.getAction());
		}
	}
}
