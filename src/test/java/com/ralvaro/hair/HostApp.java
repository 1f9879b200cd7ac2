package com.ralvaro.hair;

import android.content.Context;
import android.os.AsyncTask;

import com.ralvaro.hair.task.TaskExecutor;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's Application as Robolectric hosts it. A phone starts the app in a new process;
 * Robolectric keeps its class loader from one test to the next, so the app's singletons (static
 * fields of their own class) are dropped first, as a new process would have none. Robolectric also
 * makes the manifest's receivers when it installs the app, before Application.onCreate (a phone
 * makes them for a broadcast, after it), and the push receiver reads DbnApp's context in its
 * constructor: so the context is set once the application is attached. The app's pool and
 * AsyncTask count each task handed to them until it has run, from the app's start on, so the
 * phone (Device) can wait for them all. Everything else is DbnApp's own.
 */
public class HostApp extends DbnApp {

	/** The tasks handed to the app's pool or to AsyncTask that have not ended yet. */
	private final AtomicInteger unfinished = new AtomicInteger();

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		try {
			File classes = new File(DbnApp.class.getResource("DbnApp.class").toURI()).getParentFile();
			forgetSingletons(classes, "com.ralvaro.hair.");
			Field field = TaskExecutor.class.getDeclaredField("executor");
			field.setAccessible(true);
			final ExecutorService pool = (ExecutorService) field.get(TaskExecutor.getInstance());
			field.set(TaskExecutor.getInstance(), Proxy.newProxyInstance(getClassLoader(), new Class<?>[] {ExecutorService.class},
					(proxy, method, args) -> method.invoke(pool, method.getName().equals("execute") ? new Object[] {counted((Runnable) args[0])} : args)));
			// AsyncTask.execute() runs its tasks one after the other, as on the phone.
			ShadowPausedAsyncTask.overrideExecutor(task -> AsyncTask.SERIAL_EXECUTOR.execute(counted(task)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		appContext = this;
	}

	/** Waits until every task handed to the app's pool or to AsyncTask has ended, for ten seconds at most. */
	void awaitTasks() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		synchronized (unfinished) {
			for (long left = 10000; unfinished.get() > 0 && left > 0; left = end - System.currentTimeMillis()) {
				unfinished.wait(left);
			}
		}
	}

	private Runnable counted(Runnable task) {
		unfinished.incrementAndGet();
		return () -> {
			try {
				task.run();
			} finally {
				synchronized (unfinished) {
					unfinished.decrementAndGet();
					unfinished.notifyAll();
				}
			}
		};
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
