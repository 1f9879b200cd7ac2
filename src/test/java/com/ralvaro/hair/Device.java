package com.ralvaro.hair;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.update.UserPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import hairserver.HairServer;

/**
 * What the phone and its user do, for the start runner and the tests: the app's server stand-in
 * on a loopback port, activities started as the app starts them, clicks and typing by view id
 * name, Back, and time passing.
 */
public class Device {

	public final HairServer server;
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/** The activities started for a result. */
	private final Map<Activity, Integer> requestCodes = new HashMap<>();

	public Device(File store) throws Exception {
		server = HairServer.start(0, store);
		UserPreferences.getInstance().setHttpServiceAddress(server.getAddress());
		// The app's start-up work (the session check) ends before the user does anything.
		waitForWorkers();
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.ACCESS_WIFI_STATE, android.Manifest.permission.CAMERA,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.SYSTEM_ALERT_WINDOW);
	}

	public void close() {
		// Only the top activity is running; the ones below were paused when it started.
		if (!stack.isEmpty()) {
			stack.peek().pause();
		}
		while (!stack.isEmpty()) {
			stack.pop().stop().destroy();
		}
		server.stop();
	}

	/** Starts an activity as the launcher would, then lets time pass. */
	public Activity launch(Intent intent) {
		push(intent);
		settle();
		return current();
	}

	private void push(Intent intent) {
		push(intent, null);
	}

	/** Starts the activity; one started for a result knows its caller. */
	private void push(Intent intent, Activity caller) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
		if (caller != null) {
			shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
		}
		stack.push(controller.setup());
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.peek().get();
	}

	/** The view with this id name; "parent/child" looks for the child inside the parent. */
	public View view(String idName) {
		Activity activity = current();
		View view = null;
		for (String name : idName.split("/")) {
			int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
			if (view != null) {
				view = view.findViewById(id);
				continue;
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
			view = view != null ? view : activity.findViewById(id);
		}
		return view;
	}

	public void click(String idName) {
		View view = view(idName);
		if (view == null) {
			throw new IllegalArgumentException("no view " + idName + " on " + current());
		}
		view.performClick();
		settle();
	}

	public void type(String idName, String text) {
		((TextView) view(idName)).setText(text);
		settle();
	}

	public void back() {
		current().onBackPressed();
		settle();
	}

	/**
	 * Three seconds of the phone's time, in steps that wait for the worker threads, then the
	 * activities the app started or finished meanwhile.
	 */
	public void settle() {
		for (int tick = 0; tick < 30; tick++) {
			shadowOf(Looper.getMainLooper()).idle();
			waitForWorkers();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			followActivities();
		}
	}

	private void followActivities() {
		Activity top = current();
		if (top == null) {
			return;
		}
		ShadowActivity shadow = shadowOf(top);
		// A start for a result is recorded in both lists: both are read, so it is followed once.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (top.isFinishing()) {
			stack.pop().pause().stop().destroy();
			Activity below = current();
			if (below != null && requestCodes.containsKey(top)) {
				shadowOf(below).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
			}
			if (below != null && next == null) {
				stack.peek().resume();
			}
		} else if (next != null) {
			stack.peek().pause();
		}
		if (next != null && next.getComponent() != null) {
			push(next, started != null ? top : null);
			if (started != null) {
				requestCodes.put(current(), started.requestCode);
			}
		}
	}

	private static void waitForWorkers() {
		try {
			Field field = TaskExecutor.class.getDeclaredField("executor");
			field.setAccessible(true);
			ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(TaskExecutor.getInstance());
			long end = System.currentTimeMillis() + 10000;
			while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
				Thread.sleep(5);
			}
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The view tree with ids and texts, one view a line. */
	public static String describe(View view, String indent) {
		StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0) {
			try {
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				out.append(" #").append(view.getId());
			}
		}
		if (view.getVisibility() != View.VISIBLE) {
			out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append('\n');
		if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.append(describe(group.getChildAt(i), indent + "  "));
			}
		}
		return out.toString();
	}

	/** Draws the activity's window into a PNG. */
	public void screenshot(File file) throws Exception {
		View root = current().getWindow().getDecorView();
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
