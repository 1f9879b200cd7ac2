package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** Search: hot keywords, history and results, and the products-only list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
		// the preferences keep the history in memory, and they outlive a test in this JVM
		UserPreferences.getInstance().clearKeywords();
	}

	@After
	public void tearDown() {
		device.close();
	}

	private View shown(String text) {
		return QuestionsTest.shown(device, text);
	}

	private void tap(View view) {
		view.performClick();
		device.settle();
	}

	/** Taps the search bar's clear button, which brings back the keyword list. */
	private void clearSearchBar() {
		ViewGroup searchBar = (ViewGroup) device.view("search_input");
		for (int i = 0; i < searchBar.getChildCount(); i++) {
			if (searchBar.getChildAt(i) instanceof ImageButton) {
				tap(searchBar.getChildAt(i));
			}
		}
	}

	@Test
	public void searchListsBrandsProductsAndQuestionsAndKeepsHistoryUntilCleared() {
		SearchActivity search = (SearchActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		assertNotNull(shown("热门搜索"));
		tap(shown("口红"));
		assertNotNull(shown("赤唇丝绒口红 3.5g"));
		assertNull(shown("水润保湿面霜"));

		clearSearchBar();
		search.searchBar.getInputView().setText("水润");
		search.searchBar.getInputView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		device.settle();
		assertNotNull(shown("水润坊"));
		assertNotNull(shown("水润保湿面霜 50ml"));
		assertNotNull(shown("干皮冬天用什么面霜？"));
		assertNull(shown("赤唇丝绒口红"));

		clearSearchBar();
		assertNotNull(shown("搜索历史"));
		assertEquals(Arrays.asList("水润", "口红"), UserPreferences.getInstance().getKeywords());
		device.click("search_history_list/button");
		assertNull(shown("搜索历史"));
		assertEquals(0, UserPreferences.getInstance().getKeywords().size());
		assertNotNull(shown("热门搜索"));
	}

	@Test
	public void productsOnlySearchListsTheMatchingProducts() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOnlyProductActivity.class).putExtra("extra_keyword", "水润");
		device.launch(intent);
		assertNotNull(shown("水润保湿面霜"));
		assertNull(shown("水润坊"));
		assertNull(shown("干皮冬天用什么面霜？"));
	}
}
