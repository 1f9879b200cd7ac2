package com.ralvaro.hair;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The app's Application as Robolectric hosts it. A phone starts the app in a new process;
 * Robolectric keeps its class loader from one test to the next, so the app's singletons (static
 * fields of their own class) are dropped first, as a new process would have none. Robolectric also
 * makes the manifest's receivers when it installs the app, before Application.onCreate (a phone
 * makes them for a broadcast, after it), and the push receiver reads DbnApp's context in its
 * constructor: so the context is set once the application is attached. Everything else is
 * DbnApp's own.
 */
public class HostApp extends DbnApp {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			File classes = new File(DbnApp.class.getResource("DbnApp.class").toURI()).getParentFile();
			forgetSingletons(classes, "com.ralvaro.hair.");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		appContext = this;
	}

	private static void forgetSingletons(File folder, String prefix) throws Exception {
		for (File file : folder.listFiles()) {
			String name = file.getName();
			if (file.isDirectory()) {
				forgetSingletons(file, prefix + name + ".");
			} else if (name.endsWith(".class")) {
				Class<?> type = Class.forName(prefix + name.substring(0, name.length() - 6), false,
						DbnApp.class.getClassLoader());
				for (Field field : type.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && field.getType() == type) {
						field.setAccessible(true);
						field.set(null, null);
					}
				}
			}
		}
	}
}
