/*
 * Robolectric tests for HomePageActivity. One test renders every adapter row to check that forum
 * names and their thread titles come in order, and it searches the window's view tree for the show
 * strip. The other test clicks each shortcut and goes back between clicks, so every shortcut is
 * clicked from the home screen.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.show.ShowListHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home list: recommended forums with their threads, the try-on show strip and the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends DeviceTestBase {

	private HomePageActivity openHome() {
		return (HomePageActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class));
	}

	/**
	 * Depth-first search of the view tree that returns the first ShowListHeader found, or null
	 * when none exists; the null check lets the search go on to the next sibling.
	 */
	private static ShowListHeader strip(View view) {
		if (view instanceof ShowListHeader) {
			return (ShowListHeader) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ShowListHeader found = strip(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void homeListShowsTheForumsWithTheirThreadsAndTheShowStrip() {
		HomePageActivity home = openHome();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < home.adapter.getCount(); i++) {
			// Rows are rendered with no convertView and no parent, and each is cast to TextView,
			// so every row type in this adapter must be a TextView.
			rows.add(((TextView) home.adapter.getView(i, null, null)).getText().toString());
		}
		// Forum names and thread titles are interleaved: "发型交流" is followed by its two threads,
		// while the later forums show no threads.
		assertEquals(List.of("发型交流", "【置顶】圈子规则", "新剪的短发，求点评", "护肤心得", "美妆护肤圈"), rows);
		// The strip's first child holds one item, so only one entry is shown in the seeded data.
		assertEquals(1, ((ViewGroup) strip(home.getWindow().getDecorView()).getChildAt(0)).getChildCount());
	}

	@Test
	public void shortcutsOpenThePhotoImportTheStyleCentreAndTheHairstyleGallery() {
		openHome();
		device.click("home_page_takephoto");
		assertTrue(device.current() instanceof EditorImportPhotoActivity);
		device.back();
		device.click("home_page_hairstyle_center");
		assertTrue(device.current() instanceof StyleCenterActivity);
		device.back();
		device.click("home_page_hairstyle_store");
		assertTrue(device.current() instanceof BrowseHairActivity);
	}
}
