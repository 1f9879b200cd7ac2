package com.xiaomi.mipush.sdk;

/* Stand-in for the Xiaomi push SDK's MiPushCommandMessage: b() is the command name. */
public class MiPushCommandMessage {
	public String b() {
		return null;
	}
}
