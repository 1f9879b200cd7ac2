package com.xiaomi.mipush.sdk;

import java.util.List;

import android.content.Context;

/* Stand-in for the Xiaomi push SDK's MiPushClient (obfuscated members): b register, c set alias,
 * d/e topic calls, subscribe. Lets the app's calls run; registers nothing and calls no callback. */
public class MiPushClient {
	public static void b(Context context, String appId, String appKey) {
	}

	public static void c(Context context, String alias, String category) {
	}

	public static void d(Context context, String topic, String category) {
	}

	public static void e(Context context, String topic, String category) {
	}

	public static void subscribe(Context context, String topic, String category) {
	}

	/* Base of the app's push callback; nothing calls it. */
	public static abstract class MiPushClientCallback {
		public void onReceiveMessage(String content, String alias, String topic, boolean isNotified) {
		}

		public void onCommandResult(String command, long resultCode, String reason, List<String> arguments) {
		}

		public void onInitializeResult(long resultCode, String reason, String topic) {
		}

		public void onSubscribeResult(long resultCode, String reason, String topic) {
		}

		public void onUnsubscribeResult(long resultCode, String reason, String topic) {
		}
	}
}
