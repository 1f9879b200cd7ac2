/*
 * Drives the app through the phone (Device) from the launcher screen and checks where it lands. It
 * covers the main screen with its drawer views, a first-launch import that later launches leave
 * alone, the screen each drawer entry opens, and a confirm dialog on back.
 */
package com.ralvaro.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralvaro.hair.dao.ColorItem;
import com.ralvaro.hair.dao.ColorItemDao;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.ui.EditorImportPhotoActivity;
import com.ralvaro.hair.ui.MainActivity;
import com.ralvaro.hair.ui.ProductLibraryActivity;
import com.ralvaro.hair.ui.QandAActivity;
import com.ralvaro.hair.ui.SearchActivity;
import com.ralvaro.hair.ui.SettingActivity;
import com.ralvaro.hair.ui.ToolsActivity;
import com.ralvaro.hair.ui.UserHomePageActivity;
import com.ralvaro.hair.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: application, welcome, splash and the main screen with its drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends DeviceTestBase {

	/**
	 * Starts as the launcher would, at WelcomeActivity; the tests expect the splash to have led on
	 * to the main screen by the time this returns.
	 */
	private void launchApp() {
		device.launch(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
	}

	@Test
	public void appStartsThroughSplashIntoMainScreen() {
		launchApp();
		assertTrue(device.current() instanceof MainActivity);
		// Each id is also the assert message, so a missing view names itself.
		for (String id : new String[] {"drawer_layout", "left_drawer/user_head", "products", "qanda", "setting", "tools", "feed_list", "main_side"}) {
			assertNotNull(id, device.view(id));
		}
	}

	@Test
	public void splashImportsColoursAndDefaultPackageOnlyOnFirstLaunch() {
		launchApp();
		DaoManager daos = DaoManager.getInstance(RuntimeEnvironment.getApplication());
		ColorItemDao colors = daos.getDao(ColorItemDao.class);
		// A first launch over an empty store imports four colours, one package and three hair
		// styles.
		assertEquals(4, colors.count());
		assertEquals(1, PackageStore.getInstance(RuntimeEnvironment.getApplication()).getPackages().size());
		assertEquals(3, daos.getDao(HairStyleItemDao.class).count());

		// The colour keeps its new name after a second launch and the counts stay at 4 and 3,
		// which shows nothing was imported again.
		ColorItem first = colors.loadAll().get(0);
		first.setName("changed");
		colors.update(first);
		launchApp();
		assertEquals(4, colors.count());
		assertEquals("changed", colors.load(first.getColorId()).getName());
		assertEquals(3, daos.getDao(HairStyleItemDao.class).count());
	}

	@Test
	public void drawerEntriesSearchBarAndToolsOpenTheirScreens() {
		launchApp();
		// These are parallel arrays: clicking ids[i] should bring screens[i] to the front.
		String[] ids = {"products", "qanda", "setting", "left_drawer/user_head", "main_search_bar", "tools"};
		Class<?>[] screens = {ProductLibraryActivity.class, QandAActivity.class, SettingActivity.class,
				UserHomePageActivity.class, SearchActivity.class, ToolsActivity.class};
		for (int i = 0; i < ids.length; i++) {
			device.click(ids[i]);
			assertEquals(ids[i], screens[i], device.current().getClass());
			// Every entry but the last goes back to the main screen, which leaves ToolsActivity in
			// front for the button1 click.
			if (i < ids.length - 1) {
				device.back();
				assertTrue(device.current() instanceof MainActivity);
			}
		}
		device.click("button1");
		assertTrue(device.current() instanceof EditorImportPhotoActivity);
	}

	@Test
	public void backOnMainScreenAsksBeforeLeaving() {
		launchApp();
		device.back();
		// The first back only shows a dialog; the main screen is not finishing yet.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(device.current().isFinishing());

		// Negative keeps the main screen; a second back and then positive leaves the app, so no
		// activity is in front.
		device.clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(device.current() instanceof MainActivity);

		device.back();
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertNull(device.current());
	}
}
