/*
 * Robolectric tests for MainActivity's server work: paging and refreshing the feed, an empty
 * category, a server error, and the version check. The feed tests call the pull-to-refresh
 * callbacks directly and then device.settle, so the loads finish before feedItems and the list
 * mode are read. The version test repeatedly puts a version on device.server and reopens
 * MainActivity, reading the dialog each open leaves behind.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.AskRequest;
import com.ralvaro.hair.api.AskResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's server jobs: the feed and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainFeedTest extends DeviceTestBase {

	/**
	 * Each call launches a new MainActivity, which reruns its startup loads, including the version
	 * check.
	 */
	private MainActivity openMain() {
		return (MainActivity) device.launch(new Intent().setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	/** Asks questions as a logged-in user through the app's client; each one makes a feed entry. */
	private void ask(int questions) throws Exception {
		// Logs in as "asker" first, so each AskRequest is made by a user; question titles are
		// "问题0" up to "问题" plus (questions - 1).
		device.login("asker");
		HttpClient client = HttpClient.getInstance(RuntimeEnvironment.getApplication());
		for (int i = 0; i < questions; i++) {
			client.execute(new AskRequest.Builder("问题" + i, "内容").create(), AskResponse.class);
		}
	}

	@Test
	public void feedLoadsByPagesAndRefreshes() throws Exception {
		ask(25);
		// The expected total is read from the server, so any seeded feed entries are counted along
		// with the 25 questions.
		int stored = device.server.list("feed").size();
		MainActivity main = openMain();
		// The first page holds 20 entries, newest first, so "问题24" leads; Mode.BOTH keeps pull-up
		// loading open while more entries remain.
		assertEquals(20, main.feedItems.size());
		assertEquals("问题24", main.feedItems.get(0).getQuestion().getTitle());
		assertEquals(Mode.BOTH, main.feedList.getMode());

		// Loading the next page brings in the rest, and the mode drops to PULL_FROM_START once
		// nothing remains to load.
		main.onPullUpToRefresh(main.feedList);
		device.settle();
		assertEquals(stored, main.feedItems.size());
		assertEquals(Mode.PULL_FROM_START, main.feedList.getMode());

		// ask(1) adds another "问题0" as the newest entry, and the pull-down refresh returns to a
		// single first page of 20 led by that entry.
		ask(1);
		main.onPullDownToRefresh(main.feedList);
		device.settle();
		assertEquals(20, main.feedItems.size());
		assertEquals("问题0", main.feedItems.get(0).getQuestion().getTitle());
	}

	@Test
	public void anEmptyCategoryShowsNoRowsAndAServerErrorShowsItsMessage() {
		MainActivity main = openMain();
		// Category 1 has no entries, so the list is empty and pull-up is turned off at once.
		main.onCategorySelected(1);
		device.settle();
		assertEquals(0, main.feedItems.size());
		assertEquals(Mode.PULL_FROM_START, main.feedList.getMode());

		// failNext makes the next call to listProductFeeds.do fail with code 1 and the given
		// message, which the screen shows in a toast.
		device.server.failNext("listProductFeeds.do", 1, "服务器正忙");
		main.onPullDownToRefresh(main.feedList);
		device.settle();
		assertEquals("服务器正忙", Device.latestToast());
	}

	@Test
	public void versionCheckOffersOptionalAndForcesRequiredUpdates() {
		// The app is 1.0: the same version is no update.
		device.server.putVersion(2, "1.0", "当前版本", device.server.getAddress() + "files/app.apk");
		openMain();
		assertNull(ShadowDialog.getLatestDialog());

		// With the first argument 1, the dialog can be declined; the positive button stores "2.0"
		// as the banned version, so the next open shows nothing.
		device.server.putVersion(1, "2.0", "新版本", device.server.getAddress() + "files/app.apk");
		openMain();
		AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(optional.isShowing());
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("2.0", UserPreferences.getInstance().getBannedVersion());
		// reset clears the recorded latest dialog, so the assertNull after the reopen only sees a
		// dialog created by that open.
		ShadowDialog.reset();
		openMain();
		assertNull(ShadowDialog.getLatestDialog());

		// With the first argument 2 and a newer version, the dialog keeps only its positive
		// button, and the banned version does not stop it from showing.
		device.server.putVersion(2, "3.0", "必须更新", device.server.getAddress() + "files/app.apk");
		openMain();
		AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(forced.isShowing());
		assertNotNull(forced.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
	}
}
