package com.xiaomi.channel.commonutils.logger;

/* Stand-in for the Xiaomi push SDK's LoggerInterface (the app's AppLogger implements it). */
public interface LoggerInterface {
	void a(String content);

	void a(String content, Throwable t);
}
