/*
 * Static logging helpers whose methods check their arguments for emptiness and otherwise do
 * nothing; only describe returns a value, built by passing the object to the inherited format
 * method.
 */
package com.ralvaro.hair.util;

import android.text.TextUtils;

// Logging entry points are kept, but they produce no output.
public class DebugLog extends LogBase {

	public static void logMessage(String message) {
		if (!TextUtils.isEmpty(message)) {
		}
	}

	public static void logObject(String name, Object object) {
		// The description is built and then discarded.
		describe(object);
	}

	public static void logPair(String name, String value) {
		if (!TextUtils.isEmpty(value) &&
                !TextUtils.isEmpty(name)) {
		}		
	}
	   
	public static String describe(Object object) {
		return format(object).toString();
	}

	public static void logDetail(String message) {
		if (!TextUtils.isEmpty(message)) {
		}
	}

}
