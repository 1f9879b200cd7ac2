package com.ralvaro.hair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * Starts the app under Robolectric as a phone would (README): the user's photo files in the
 * phone's album (-Dphotos=<album>=<file>,...), the photo its camera takes (-Dcamera=<file>), the
 * user -Dlogin registered and logged in if one is named, the manifest's launcher, or the activity
 * named by -Dactivity with -Dextras=key=value,..., then the user's -Dsteps separated by ';'
 * ("type:<view id>=<text>", "click:<view id>", "tap:<text>", "menu:<title>", "pull:<list id>",
 * "end:<list id>", "back", "wait"; another step ends the run), and prints the screen shown, its
 * views with their texts, the latest toast and dialog, and saves a PNG (-Dpng). The app's server stand-in runs on a free loopback port over the store
 * file -Dstore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void run() throws Exception {
		Device device = new Device(new File(System.getProperty("store", "target/server-store.json")));
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			String activity = System.getProperty("activity", "");
			if (activity.isEmpty()) {
				intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
				List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
				activity = launchers.get(0).activityInfo.name;
			}
			intent.setClassName(RuntimeEnvironment.getApplication(), activity);
			for (String extra : System.getProperty("extras", "").split(",")) {
				if (extra.contains("=")) {
					intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
				}
			}
			String photos = System.getProperty("photos", "");
			if (photos.contains("=")) {
				for (String file : photos.substring(photos.indexOf('=') + 1).split(",")) {
					device.addPhoto(photos.substring(0, photos.indexOf('=')), new File(file));
				}
			}
			if (!System.getProperty("camera", "").isEmpty()) {
				device.setCameraPhoto(new File(System.getProperty("camera")));
			}
			if (!System.getProperty("login", "").isEmpty()) {
				device.login(System.getProperty("login"));
			}
			device.launch(intent);
			for (String step : System.getProperty("steps", "").split(";")) {
				step = step.trim();
				if (step.startsWith("type:")) {
					device.type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
				} else if (step.startsWith("click:")) {
					device.click(step.substring(6));
				} else if (step.startsWith("tap:")) {
					device.tap(step.substring(4));
				} else if (step.startsWith("menu:")) {
					device.clickMenu(step.substring(5));
				} else if (step.startsWith("pull:")) {
					device.pull(step.substring(5));
				} else if (step.startsWith("end:")) {
					device.end(step.substring(4));
				} else if (step.equals("back")) {
					device.back();
				} else if (step.equals("wait")) {
					device.settle();
				} else if (!step.isEmpty()) {
					throw new IllegalArgumentException("no such step: " + step);
				}
			}
			Activity shown = device.current();
			System.out.println("== Activity: " + (shown == null ? "none (the app has left)" : shown.getClass().getName()));
			if (shown != null) {
				System.out.print(Device.describe(shown.getWindow().getDecorView(), ""));
			}
			System.out.println("== Toast: " + Device.latestToast());
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.print("== Dialog:\n" + Device.describe(dialog.getWindow().getDecorView(), ""));
			} else {
				System.out.println("== Dialog: none");
			}
			if (shown != null) {
				File png = new File(System.getProperty("png", "target/screen.png"));
				device.screenshot(png);
				System.out.println("== Screen: " + png.getAbsolutePath());
			}
		} finally {
			device.close();
		}
	}
}
