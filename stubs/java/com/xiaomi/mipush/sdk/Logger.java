package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/* Stand-in for the Xiaomi push SDK's Logger: a(Context, LoggerInterface) sets no logger. */
public class Logger {
	public static void a(Context context, LoggerInterface logger) {
	}
}
