package com.xiaomi.mipush.sdk;

/* Stand-in for the Xiaomi push SDK's ErrorCode: the success result code. */
public class ErrorCode {
	public static final int SUCCESS = 0;
}
