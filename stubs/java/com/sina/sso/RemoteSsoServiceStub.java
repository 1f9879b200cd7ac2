package com.sina.sso;

import android.os.IBinder;

/* Stand-in for the Weibo client's SSO service stub: no remote service is ever available. */
public class RemoteSsoServiceStub {
	public static RemoteSsoService asInterface(IBinder binder) {
		return null;
	}
}
