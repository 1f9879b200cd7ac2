package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;

/* Stand-in for the Weibo SDK's share API factory (obfuscated api.a.q): hands out an i that
 * registers nothing, sends nothing and calls no handler. */
public class q {
	public static i a(Context context, String appKey) {
		return new i() {
			@Override
			public boolean a() {
				return false;
			}

			@Override
			public boolean a(k request) {
				return false;
			}

			@Override
			public boolean a(Intent intent, h handler) {
				return false;
			}
		};
	}
}
