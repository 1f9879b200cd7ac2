package com.ralvaro.hair.util;

import android.util.Log;

/**
 * Log helper writing to the android log; messages without their own tag go under "hair".
 */
public class Logger extends LogBase {

	private static final String TAG = "hair";

	public static void log(String tag, Object message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	/**
	 * The object's fields as text, see LogBase.format.
	 */
	public static String describe(Object object) {
		return format(object).toString();
	}
}
