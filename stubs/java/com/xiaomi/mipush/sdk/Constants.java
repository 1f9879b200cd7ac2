package com.xiaomi.mipush.sdk;

/* Stand-in for the Xiaomi push SDK's Constants: b() (server environment switch) does nothing. */
public class Constants {
	public static void b() {
	}
}
