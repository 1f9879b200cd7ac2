package com.xiaomi.mipush.sdk;

/* Stand-in for the Xiaomi push SDK's MiPushMessage: a() alias, c() content, g() topic,
 * h() whether it was shown as a notification. */
public class MiPushMessage {
	public String a() {
		return null;
	}

	public String c() {
		return null;
	}

	public String g() {
		return null;
	}

	public boolean h() {
		return false;
	}
}
