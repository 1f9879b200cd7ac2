/*
 * Checks the search screen's states: the hot keyword list, results for a keyword, and the history
 * that searches build up, plus the products-only search screen. A search starts either by tapping
 * a hot keyword or by setting the input text and sending IME_ACTION_SEARCH to it. Clearing the bar
 * returns to the keyword list, and history is read back from UserPreferences, latest first.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;

import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Search: hot keywords, history and results, and the products-only list. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends DeviceTestBase {

	/** Taps the search bar's clear button, which brings back the keyword list. */
	private void clearSearchBar() {
		// The clear button is found as an ImageButton child of the search input; every such child
		// is clicked.
		ViewGroup searchBar = (ViewGroup) device.view("search_input");
		for (int i = 0; i < searchBar.getChildCount(); i++) {
			if (searchBar.getChildAt(i) instanceof ImageButton) {
				device.click(searchBar.getChildAt(i));
			}
		}
	}

	@Test
	public void searchListsBrandsProductsAndQuestionsAndKeepsHistoryUntilCleared() {
		SearchActivity search = (SearchActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
		assertNotNull(device.shown("热门搜索"));
		// Tapping a hot keyword runs that search at once.
		device.click(device.shown("口红"));
		assertNotNull(device.shown("赤唇丝绒口红 3.5g"));
		// Results hold only matches, so the cream is absent here.
		assertNull(device.shown("水润保湿面霜"));

		clearSearchBar();
		search.searchBar.getInputView().setText("水润");
		search.searchBar.getInputView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		device.settle();
		assertNotNull(device.shown("水润坊"));
		assertNotNull(device.shown("水润保湿面霜 50ml"));
		assertNotNull(device.shown("干皮冬天用什么面霜？"));
		assertNull(device.shown("赤唇丝绒口红"));

		clearSearchBar();
		assertNotNull(device.shown("搜索历史"));
		// History lists the latest keyword first.
		assertEquals(Arrays.asList("水润", "口红"), UserPreferences.getInstance().getKeywords());
		// The history clear button empties both the shown list and the stored keywords, and the
		// hot list returns.
		device.click("search_history_list/button");
		assertNull(device.shown("搜索历史"));
		assertEquals(0, UserPreferences.getInstance().getKeywords().size());
		assertNotNull(device.shown("热门搜索"));
	}

	@Test
	public void productsOnlySearchListsTheMatchingProducts() {
		// The keyword comes in as an extra; only products are listed, not brands or questions.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOnlyProductActivity.class).putExtra("extra_keyword", "水润");
		device.launch(intent);
		assertNotNull(device.shown("水润保湿面霜"));
		assertNull(device.shown("水润坊"));
		assertNull(device.shown("干皮冬天用什么面霜？"));
	}
}
