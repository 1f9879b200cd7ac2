package com.xiaomi.mipush.sdk;

import java.util.List;

import android.content.Context;

/* Stand-in for the Xiaomi push SDK's MiPushClient: initialize with the callback that gets the
 * messages, the obfuscated c set alias and d/e topic calls, subscribe. Connects to no push
 * service: receive stands in for the service handing a message to the callback. */
public class MiPushClient {
	private static MiPushClientCallback callback;

	public static void initialize(Context context, String appId, String appKey, MiPushClientCallback clientCallback) {
		callback = clientCallback;
	}

	/* A message from the push service, as the SDK hands it to the callback. */
	public static void receive(String content, String alias, String topic, boolean isNotified) {
		if (callback != null) {
			callback.onReceiveMessage(content, alias, topic, isNotified);
		}
	}

	public static void c(Context context, String alias, String category) {
	}

	public static void d(Context context, String topic, String category) {
	}

	public static void e(Context context, String topic, String category) {
	}

	public static void subscribe(Context context, String topic, String category) {
	}

	/* Base of the app's push callback. */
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
