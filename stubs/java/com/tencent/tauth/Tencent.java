package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/* Stand-in for the QQ Connect SDK's Tencent: lets the app's calls run; signs in and shares
 * nothing, and calls no listener. */
public class Tencent {
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
	}
}
