package com.ralvaro.hair;

import android.content.Context;

/**
 * The app's Application as Robolectric hosts it. Robolectric makes the manifest's receivers when
 * it installs the app, before Application.onCreate (a phone makes them for a broadcast, after it),
 * and the push receiver reads DbnApp's context in its constructor: so the context is set once the
 * application is attached. Everything else is DbnApp's own.
 */
public class HostApp extends DbnApp {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		appContext = this;
	}
}
