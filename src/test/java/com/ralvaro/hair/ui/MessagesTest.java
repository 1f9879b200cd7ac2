/*
 * Robolectric tests for private messages, the notification screens and the push receivers.
 * Messages are put straight into device.server's "pm" records, while loves and replies go through
 * HttpClient after device.login switches users, so each test can set up data as one user and read
 * it as another. tapIntent reads a posted notification from the shadow NotificationManager and
 * returns the intent its tap would send, which a test can then launch. The push tests feed
 * payloads to DbnMessageReceiver, MiPushClient.receive and JPush broadcasts, and assert which
 * screen each notification opens.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.PublishPostRequest$Builder;
import com.ralvaro.hair.api.PublishReplyRequest;
import com.ralvaro.hair.api.PublishResponse;
import com.ralvaro.hair.api.SubmitLoveRequest;
import com.ralvaro.hair.api.SubmitLoveRequest$Builder;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.push.DbnMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Private messages, notifications and push. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends DeviceTestBase {

	private final Application app = RuntimeEnvironment.getApplication();

	/** A private message as the server holds it, put into the server stand-in's store. */
	private void message(long from, long to, String text) {
		// The true argument keeps the keys in insertion order; isNew 1 marks the message as
		// unread.
		JSONObject pm = new JSONObject(true);
		pm.put("fromUID", from);
		pm.put("toUID", to);
		pm.put("message", text);
		pm.put("ispic", false);
		pm.put("isNew", 1);
		device.server.add("pm", pm);
	}

	/** A new thread 我的新发型 of "author", who is logged in. */
	private long authorsThread() throws Exception {
		device.login("author");
		// Posts into forum 501 as "author", then finds the new thread's id by its title among the
		// stored threads.
		HttpClient.getInstance(app).execute(new PublishPostRequest$Builder(501, "我的新发型", "刚剪的").create(), CommonResponse.class);
		return device.stored("thread", "title", "我的新发型").getLongValue("postID");
	}

	/** A thread of "author" that "fan" loves, which tells the author; the author is logged in. */
	private long lovedThread() throws Exception {
		long post = authorsThread();
		// Switching to "fan" makes the love come from another user, so the author is notified; the
		// final login leaves the author as the current user.
		long fan = device.login("fan");
		HttpClient.getInstance(app).execute(new SubmitLoveRequest$Builder(fan, post, SubmitLoveRequest.TYPE_POST).create(), CommonResponse.class);
		device.login("author");
		return post;
	}

	/** The screen that a tap on the notification with this id and title opens. */
	private Intent tapIntent(int id, String title) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification's title is checked before the tap intent is returned, so a wrong or
		// missing notification fails here.
		Notification notification = shadowOf(manager).getNotification(id);
		assertEquals(title, String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void sessionsAndAChatLoadFromTheServerAndNewMessagesArrive() throws Exception {
		long me = device.login("reader");
		message(1, me, "明天下午有空位");
		message(me, 1, "好的，三点到");
		message(5, me, "你的短发在哪剪的？");
		device.launch(new Intent(app, PrivateMessageSessionActivity.class).putExtra("source", 3));
		// Sessions are listed newest first, one per other user: the messages with user 1 in both
		// directions form one session, shown by its latest text, and user 5's later message puts
		// that session first.
		assertEquals(Arrays.asList("护肤达人", "小林发型师"), device.texts("session_list", "message_name"));
		assertEquals(Arrays.asList("你的短发在哪剪的？", "好的，三点到"), device.texts("session_list", "message_content"));

		device.tapRow("session_list", "message_name", "小林发型师");
		assertTrue(device.current() instanceof SixinChatActivity);
		assertEquals(Arrays.asList("明天下午有空位", "好的，三点到"), device.texts("sixin_chat_listview", "chat_text"));

		message(1, me, "那就三点见");
		// The poll thread runs on real time, so the test sleeps a second past POLL_INTERVAL and
		// then settles, letting the polled message reach the chat list.
		Thread.sleep(MessagePollThread.POLL_INTERVAL + 1000);
		device.settle();
		assertEquals(Arrays.asList("明天下午有空位", "好的，三点到", "那就三点见"), device.texts("sixin_chat_listview", "chat_text"));
	}

	@Test
	public void aMessageSentInTheChatIsListedOnTheOtherSide() throws Exception {
		// Logging in as "friend" first creates that user and yields its id; "reader" is then the
		// sender.
		long friend = device.login("friend");
		long me = device.login("reader");
		device.launch(new Intent(app, SixinChatActivity.class).putExtra("user_id", friend).putExtra("to_name", "friend"));
		device.type("sixin_chat_edittext", "在吗？");
		device.click("sixin_chat_send_btn");
		assertEquals(me, device.stored("pm", "message", "在吗？").getLongValue("fromUID"));
		assertEquals(friend, device.stored("pm", "message", "在吗？").getLongValue("toUID"));
		device.back();

		device.login("friend");
		device.launch(new Intent(app, PrivateMessageSessionActivity.class).putExtra("source", 3));
		assertEquals(Arrays.asList("在吗？"), device.texts("session_list", "message_content"));
		device.tapRow("session_list", "message_content", "在吗？");
		assertEquals(Arrays.asList("在吗？"), device.texts("sixin_chat_listview", "chat_text"));
	}

	@Test
	public void theNotificationsScreenListsByTabAndMarksRead() throws Exception {
		lovedThread();
		// The love notification starts unread and is marked read by opening the notification
		// screen.
		assertEquals(1, device.server.list("notification").get(0).getIntValue("isNew"));
		device.launch(new Intent(app, NotificationActivity.class));
		assertEquals(Arrays.asList("我的新发型"), device.texts("list_view", "message_content"));
		assertEquals(0, device.server.list("notification").get(0).getIntValue("isNew"));

		// The button2 tab lists comments, which are empty here, so the empty view shows; the
		// button3 tab lists the love again.
		device.click("button2");
		assertEquals(Collections.emptyList(), device.texts("list_view", "message_content"));
		assertEquals(View.VISIBLE, device.view("empty").getVisibility());
		device.click("button3");
		assertEquals(Arrays.asList("我的新发型"), device.texts("list_view", "message_content"));
	}

	@Test
	public void aReplyToAnotherUsersPostIsListedInTheirCommentsTab() throws Exception {
		HttpClient client = HttpClient.getInstance(app);
		long post = authorsThread();
		// The author's reply to their own thread creates no entry, so only the fan's reply appears
		// in the comments tab, and unread_dot_1 marks it.
		client.execute(new PublishReplyRequest.Builder(post, "谢谢大家", "").create(), PublishResponse.class);
		device.login("fan");
		client.execute(new PublishReplyRequest.Builder(post, "真好看", "").create(), PublishResponse.class);

		device.login("author");
		device.launch(new Intent(app, NotificationActivity.class));
		assertEquals(View.VISIBLE, device.view("unread_dot_1").getVisibility());
		device.click("button2");
		assertEquals(Arrays.asList("真好看"), device.texts("list_view", "message_content"));
	}

	@Test
	public void thePollShowsTheMessageCentresMarkOverItsPrivateMessagesTab() throws Exception {
		long me = device.registerStylist("13900005555");
		device.launch(new Intent(app, HairStylistProfileActivity.class).putExtra("stylist_id", me));
		device.click("hair_stylist_private_msg");
		ViewGroup hint = (ViewGroup) device.view("hint");
		// The mark is the hint group's last child; it is hidden while the stylist has no message.
		assertEquals(View.GONE, hint.getChildAt(hint.getChildCount() - 1).getVisibility());

		message(5, me, "你的短发在哪剪的？");
		device.back();
		device.click("hair_stylist_private_msg");
		hint = (ViewGroup) device.view("hint");
		View mark = hint.getChildAt(hint.getChildCount() - 1);
		View tab = device.view("private_msgs");
		assertEquals(View.VISIBLE, mark.getVisibility());
		// After a message arrives, the mark shows and lies horizontally within the private
		// messages tab.
		assertTrue(mark.getLeft() >= tab.getLeft() && mark.getRight() <= tab.getRight());
	}

	@Test
	public void aTappedNotificationOfTheMessageCentreOpensItsPostAndIsRead() throws Exception {
		long post = lovedThread();
		PrivateMessageSessionActivity messages = (PrivateMessageSessionActivity) device.launch(new Intent(app, PrivateMessageSessionActivity.class));
		assertEquals(Arrays.asList("我的新发型"), device.texts("session_list", "message_content"));
		// The love appears as a session row whose notification has type 2; tapping it opens the
		// thread and marks the notification read.
		assertEquals(2, messages.notifications.get(0).getType().intValue());
		device.tapRow("session_list", "message_content", "我的新发型");
		assertTrue(device.current() instanceof PostDetailActivity);
		assertEquals(post, device.current().getIntent().getLongExtra("post_id", 0));
		assertEquals("我的新发型", ((PostDetailActivity) device.current()).post.getTitle());
		assertEquals(0, device.server.list("notification").get(0).getIntValue("isNew"));
	}

	@Test
	public void aReplysNotificationOpensItsThreadAtThePageHoldingThatReply() throws Exception {
		HttpClient client = HttpClient.getInstance(app);
		long post = authorsThread();
		device.login("fan");
		// Twenty-one replies make one more than a page of 20, so opening from the notice for the
		// 21st shows only the page holding it.
		for (int i = 1; i <= 21; i++) {
			client.execute(new PublishReplyRequest.Builder(post, "第" + i + "楼", "").create(), PublishResponse.class);
		}
		device.login("author");
		device.launch(new Intent(app, PrivateMessageSessionActivity.class));
		device.tapRow("session_list", "message_content", "第21楼");
		PostDetailActivity thread = (PostDetailActivity) device.current();
		assertEquals(1, thread.replies.size());
		assertEquals("第21楼", thread.replies.get(0).getContent());

		// Pulling loads the first page of 20 in place of the shown page, and scrolling to the end
		// appends the 21st reply at index 20.
		device.pull("post_comment_list");
		assertEquals(20, thread.replies.size());
		device.end("post_comment_list");
		assertEquals("第21楼", thread.replies.get(20).getContent());
	}

	/**
	 * The receiver reads the message through c(), which this override answers with the JSON of
	 * type and content.
	 */
	private static MiPushMessage miPush(int type, String content) {
		final JSONObject payload = new JSONObject();
		payload.put("type", type);
		payload.put("content", content);
		return new MiPushMessage() {
			@Override
			public String c() {
				return payload.toJSONString();
			}
		};
	}

	@Test
	public void eachReceiverShowsANotificationThatOpensItsScreen() throws Exception {
		// Type 200 posts notification 7000 that opens MainActivity and logs the pushId to the
		// server.
		new DbnMessageReceiver().onReceiveMessage(app, miPush(200, "{\"title\":\"新活动\",\"description\":\"快来看\",\"pushId\":7}"));
		assertEquals(MainActivity.class.getName(), tapIntent(7000, "新活动").getComponent().getClassName());
		assertEquals(7, device.server.list("log").get(0).getLongValue("pushId"));

		// Type 201 reuses notification id 7000 and opens the question whose id the content
		// carries.
		new DbnMessageReceiver().onReceiveMessage(app, miPush(201, "{\"title\":\"新回答\",\"description\":\"有人回答了\",\"questionId\":601}"));
		Intent question = tapIntent(7000, "新回答");
		assertEquals(QuestionDetailActivity.class.getName(), question.getComponent().getClassName());
		assertEquals(601, question.getLongExtra("extra_question_id", 0));

		device.launch(new Intent(app, ReminderSettingActivity.class));
		// Turning the reminder on schedules an alarm, and sending its PendingIntent by hand posts
		// a notification titled with the app name.
		device.click("checkBox");
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
		device.settle();
		assertEquals(MainActivity.class.getName(), tapIntent(7000, app.getString(R.string.app_name)).getComponent().getClassName());

		// A JPush notification-opened broadcast for this package brings up MainActivity.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1));
		device.settle();
		assertTrue(device.current() instanceof MainActivity);
	}

	@Test
	public void aReplyPushOpensThePostThroughTheMainScreen() throws Exception {
		long me = device.login("author");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "101");
		// A reply push whose toUid is another user posts nothing; the notification id used is the
		// thread's postID, 511.
		app.sendBroadcast(new Intent(push).putExtra(JPushInterface.EXTRA_EXTRA, "{\"postID\":511,\"toUid\":" + (me + 1) + "}"));
		device.settle();
		assertNull(shadowOf(manager).getNotification(511));

		app.sendBroadcast(new Intent(push).putExtra(JPushInterface.EXTRA_EXTRA, "{\"postID\":511,\"toUid\":" + me + "}"));
		device.settle();
		Intent tap = shadowOf(shadowOf(manager).getNotification(511).contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		// The tap goes to MainActivity first, and launching it forwards to the post screen for
		// thread 511.
		device.launch(tap);
		assertTrue(device.current() instanceof PostDetailActivity);
		assertEquals("新剪的短发，求点评", device.texts("post_comment_list", "forum_item_title").get(0));
	}

	@Test
	public void aPrivateMessagePushReachesThePushCallbackAndOpensTheMessageCentre() throws Exception {
		long me = device.login("reader");
		message(5, me, "你的短发在哪剪的？");
		JSONObject content = new JSONObject();
		content.put("toUid", me);
		content.put("title", "新私信");
		content.put("description", "护肤达人给你发了私信");
		JSONObject payload = new JSONObject();
		payload.put("type", 102);
		payload.put("content", content.toJSONString());
		// Type 102 passes through MiPushClient.receive to the push callback, which posts
		// notification 7000 that opens the message centre.
		MiPushClient.receive(payload.toJSONString(), null, null, false);
		device.launch(tapIntent(7000, "新私信"));
		assertTrue(device.current() instanceof PrivateMessageSessionActivity);
		assertEquals(Arrays.asList("你的短发在哪剪的？"), device.texts("session_list", "message_content"));
	}

	@Test
	public void eachTabsDotFollowsItsOwnKindOfUnreadNotifications() throws Exception {
		lovedThread();
		message(5, device.login("author"), "你的短发在哪剪的？");
		device.launch(new Intent(app, NotificationActivity.class));
		// The love only makes dot 2 show; dot 1 stays hidden because there is no unread comment,
		// and the private message affects neither dot.
		assertEquals(View.INVISIBLE, device.view("unread_dot_1").getVisibility());
		assertEquals(View.VISIBLE, device.view("unread_dot_2").getVisibility());
	}
}
