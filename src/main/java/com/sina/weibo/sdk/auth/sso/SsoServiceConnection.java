/*
 * Connection callback for a bound remote SSO service. On connect it reads the remote signature and
 * package name and unbinds at once. It reports helper.fallback to the listener's error when
 * checkSignature fails, when the remote call throws, or when the service disconnects.
 */
package com.sina.weibo.sdk.auth.sso;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sina.sso.RemoteSsoService;
import com.sina.sso.RemoteSsoServiceStub;

class SsoServiceConnection implements ServiceConnection {
	final SsoAuthHelper helper;

	SsoServiceConnection(SsoAuthHelper helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		RemoteSsoService remoteService = RemoteSsoServiceStub.asInterface(binder);
		try {
			String sign = remoteService.getSignature();
			String pkg = remoteService.getPackageName();
			// Unbinding happens before the check, so the connection is released whatever the
			// outcome.
			this.helper.context.getApplicationContext().unbindService(
					this.helper.connection);

			if (!this.helper.checkSignature(sign, pkg))
				this.helper.listener
						.error(this.helper.fallback);
		} catch (RemoteException e) {
			e.printStackTrace();
			this.helper.context.getApplicationContext().unbindService(
					this.helper.connection);
			this.helper.listener
					.error(this.helper.fallback);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// A disconnect is reported the same way as a failed check.
		this.helper.listener
				.error(this.helper.fallback);
	}
}
