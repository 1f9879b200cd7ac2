package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;

/* Stand-in for the Weibo SDK's second share API factory (obfuscated api.a.o): hands out a g that
 * reports the Weibo client as not installed and calls no handler. */
public class o {
	public static g a(Context context, String appKey) {
		return new g() {
			@Override
			public boolean a() {
				return false;
			}

			@Override
			public boolean b() {
				return false;
			}

			@Override
			public boolean a(Intent intent, f handler) {
				return false;
			}
		};
	}
}
