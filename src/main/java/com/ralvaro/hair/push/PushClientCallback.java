/*
 * Handles MiPush callbacks for the app. After a successful initialization it subscribes to the
 * broadcast topic. Each received message is parsed as a PushMessage whose type picks one of five
 * resolvers. Each resolver parses the content into its own message class and then, depending on
 * the arrived flag, either shows a notification through NotifiHelper or starts the target activity
 * directly. Private messages also set UserSession's unread flag and may go out as an in-app
 * broadcast instead.
 */
package com.ralvaro.hair.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DbnApp;
import com.ralvaro.hair.ui.MainActivity;
import com.ralvaro.hair.ui.PostDetailActivity;
import com.ralvaro.hair.ui.PrivateMessageSessionActivity;
import com.ralvaro.hair.ui.WebViewActivity;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;
import com.xiaomi.mipush.sdk.ErrorCode;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushClientCallback extends MiPushClient.MiPushClientCallback {
	
	/**
	 * These are the values of PushMessage's type field switched on in onReceiveMessage.
	 * TYPE_WORKS_COMMENT and TYPE_BLOG_COMMENT have no case there, so such messages are dropped.
	 */
	public static final int TYPE_BROADCAST = 100;
	public static final int TYPE_FORUM_COMMENT = 101;
	public static final int TYPE_PRIVATE_MESSAGE = 102;
	public static final int TYPE_ACTIVITY = 103;
	public static final int TYPE_WORKS_COMMENT = 104;
	public static final int TYPE_BLOG_COMMENT = 105;
	public static final int TYPE_MSG_NOTI = 106;

	public static final String TOPIC_BROADCAST = "topic_broadcast";

	/**
	 * Broadcast instead of a notification when a private message for this user arrives while an
	 * activity is counted as running.
	 */
	public static final String ACTION_PRIVATE_MESSAGE = "com.ralvaro.hair.ACTION_PRIVATE_MESSAGE";

	private static final String TAG = "PushClientCallback";
	
	private NotifiHelper mNotiHelper = null;

	private UserSession mSettingManager = null;

	/**
	 * Uses the application context for the notification helper, so the callback keeps no reference
	 * to the caller's context.
	 */
	public PushClientCallback(Context context) {
		mNotiHelper = NotifiHelper.getInstance(context.getApplicationContext());
		mSettingManager = UserSession.getInstance();
	}
	
	private void LOGD(String s){
		Logger.log(TAG, s);
	}

	@Override
	public void onReceiveMessage(String xiaomiContent, String xiaomiAlias,
			String xiaomiTopic, boolean xiaomiIsArrivedMessage) {

		LOGD("Xiaomi content:" + xiaomiContent + " topic:" + xiaomiTopic + " alias:"
				+ xiaomiAlias + "hasNotified:" + xiaomiIsArrivedMessage);

		// Parsing has two stages: the envelope becomes a PushMessage, and its content string is
		// parsed again by the resolver for its type. A null or unparseable envelope is logged and
		// dropped.
		if (xiaomiContent != null) {

			PushMessage message;
			try {
				LOGD("Xiaomi parse message:  <-------------------------------->");
				message = JSON.parseObject(xiaomiContent,
						PushMessage.class);
				if (message == null) {
					return;
				}
			} catch (Exception e) {
				LOGD("Xiaomi parse message: Exception <-------------------------------->");
				return;
			}
			int xiaomiType = message.getType();
			String xiaomiMessage = message.getContent();
			LOGD("Xiaomi parse message: <-------------------------------->type=" + xiaomiType + " content = "  + xiaomiMessage);
			// Resolvers receive the application context from DbnApp rather than one passed to the
			// callback.
			switch (xiaomiType) {
			case TYPE_BROADCAST:
				resolveBroadcastMessage(DbnApp.getAppContext(), xiaomiMessage, xiaomiIsArrivedMessage);
				break;
			case TYPE_FORUM_COMMENT:
				resolveReplyMessage(DbnApp.getAppContext(), xiaomiMessage, xiaomiIsArrivedMessage);
				break;
			case TYPE_PRIVATE_MESSAGE:
				resolvePrivateMessage(DbnApp.getAppContext(), xiaomiMessage, xiaomiIsArrivedMessage);
				break;
			case TYPE_ACTIVITY:
				resolveActivityMessage(DbnApp.getAppContext(), xiaomiMessage, xiaomiIsArrivedMessage);
				break;
			case TYPE_MSG_NOTI:
				resolveMsgNotify(DbnApp.getAppContext(), xiaomiMessage, xiaomiIsArrivedMessage);
				break;
			}

		}
	}

	/**
	 * Command and unsubscribe results are ignored.
	 */
	@Override
	public void onCommandResult(String command, long resultCode,
			String reason, List<String> commandArguments) {

	}

	@Override
	public void onInitializeResult(long resultCode, String reason, String xiaomiTopic) {
		
		Logger.debug("Xiaomi onInitializeResult:" + resultCode + " reason:"
				+ reason + " topic:" + xiaomiTopic + " success code = " + ErrorCode.SUCCESS);
		// Only a successful initialization subscribes to the broadcast topic. An
		// IllegalStateException from subscribe is swallowed, so the app runs on without topic
		// pushes.
		if (resultCode == ErrorCode.SUCCESS) {
			try{
				MiPushClient.subscribe(DbnApp.getAppContext(), TOPIC_BROADCAST, null);
			}catch(IllegalStateException e){
				
			}
			
		}

	}

	@Override
	public void onSubscribeResult(long resultCode, String reason, String xiaomiTopic) {

		LOGD("Xiaomi onSubscribeResult:" + resultCode + " reason:"
				+ reason + " topic:" + xiaomiTopic);
		
	}

	@Override
	public void onUnsubscribeResult(long resultCode, String reason, String xiaomiTopic) {

	}

	/**
	 * 回复消息
	 */
	private void resolveReplyMessage(Context context,
			String xiaomiMessage, boolean xiaomiIsArrivedMessage) {
		
		LOGD("resolveReplyMessage");

		PushReplyMessage struct = JSON.parseObject(xiaomiMessage,
				PushReplyMessage.class);
		if (struct != null) {
			
			// The intent is built for the post detail screen, then redirected to MainActivity with
			// setClass, keeping the post extras plus the two routing flags. A forum type equal to
			// "picture", ignoring case, marks a picture post.
			Intent startIntent = PostDetailActivity.createIntent(context,
					struct.getPostID(), PushReplyMessage.TYPE_PICTURE
							.equalsIgnoreCase(struct.getForumType()));
			startIntent.putExtra("forwardPostDetailMessage", true);
			startIntent.putExtra("comesFromNotification", true);
			startIntent.setClass(context, MainActivity.class);

			if (!xiaomiIsArrivedMessage) {
				// The post ID, narrowed to int by the cast, is passed as the first argument where
				// the other resolvers pass 7000.
				mNotiHelper.showNotification((int)struct.getPostID(), struct.getTitle(),
						struct.getDescription(), startIntent);
			} else {
				// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
				startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startIntent);
			}
		}
	}
	
	/**
	 * 私信消息
	 */
	private void resolvePrivateMessage(Context context,
			String xiaomiMessage, boolean xiaomiIsArrivedMessage) {
		LOGD("resolvePrivateMessage");
		PushPrivateMessage struct = JSON.parseObject(xiaomiMessage,
				PushPrivateMessage.class);

		if (struct != null) {
			// Messages addressed to another uid are ignored entirely, including the unread flag.
			if (struct.getToUid() == UserPreferences.getInstance().getUid()) {

				// 记录有未读私信（重要）
				mSettingManager.setHasNewPrivateMessage(true);

				// While any activity is running, only the broadcast is sent, and the arrived flag
				// is not consulted.
				if (mSettingManager.getRunningActivityCount() > 0) { // 有Activity前台显示，发送广播
					LOGD("The app is Running and will send the broadcast");
					context.sendBroadcast(new Intent(ACTION_PRIVATE_MESSAGE));
				} else { // 发送通知
					
					Intent startIntent = new Intent(context,
							PrivateMessageSessionActivity.class);
					startIntent.putExtra("source", 3);//3: 来自私信推送通知
					if(!xiaomiIsArrivedMessage){
						mNotiHelper.showNotification(7000,
								struct.getTitle(), struct.getDescription(),
								startIntent);
					}else{
						startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(startIntent);
					}
					
					LOGD("The app is not displaying and will show a notification instead");
				}
			}
		}

	}
	
	/**
	 * 广播消息
	 */
	private void resolveBroadcastMessage(Context context,
			String xiaomiMessage, boolean xiaomiIsArrivedMessage) {
		PushBroadcastMessage struct = JSON.parseObject(xiaomiMessage,
				PushBroadcastMessage.class);
		if (struct != null) {
			LOGD("resolveBroadcastMessage");
			Intent startIntent = new Intent(context, MainActivity.class);
			if (!xiaomiIsArrivedMessage) {
				mNotiHelper.showNotification(7000, struct.getTitle(),
						struct.getDescription(), startIntent);
			} else {
				Logger.debug("Xiaomi  start activity ---> MainActivity");
				startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startIntent);
			}

		}
	}

	private void resolveActivityMessage(Context context,
			String xiaomiMessage, boolean xiaomiIsArrivedMessage) {
		LOGD("resolveActivityMessage");
		PushActivityMessage struct = JSON.parseObject(xiaomiMessage,
				PushActivityMessage.class);
		
		if(struct != null){
			
			String url = struct.getUrl();

			// A null URL leaves nothing to open, so the message is dropped.
			if(url != null){

				Intent startIntent = new Intent(context, WebViewActivity.class);
				startIntent.putExtra("load_url",url);
				if (!xiaomiIsArrivedMessage) {
					mNotiHelper.showNotification(7000, struct.getTitle(),
							struct.getDescription(), startIntent);
				} else {
					startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(startIntent);
				}
			}
			
		}

	}
	
	/**
	 * Reuses PushPrivateMessage but, unlike resolvePrivateMessage, checks no uid, sets no unread
	 * flag and sends no broadcast. It tags the intent with source 2 instead of 3.
	 */
	private void resolveMsgNotify(Context context,
			String xiaomiMessage, boolean xiaomiIsArrivedMessage) {
		PushPrivateMessage struct = JSON.parseObject(xiaomiMessage,
				PushPrivateMessage.class);
		if(struct != null){
			Intent startIntent = new Intent(context,
					PrivateMessageSessionActivity.class);
			startIntent.putExtra("source", 2);
			if(!xiaomiIsArrivedMessage){
				mNotiHelper.showNotification(7000, struct.getTitle(),
						struct.getDescription(), startIntent);
			}else{
				startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(startIntent);
			}
		}
	}

}
