package com.sina.sso;

import android.os.RemoteException;

/* Stand-in for the Weibo client's SSO service interface, as SsoServiceConnection calls it. */
public interface RemoteSsoService {
	String getSignature() throws RemoteException;

	String getPackageName() throws RemoteException;
}
