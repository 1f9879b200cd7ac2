/*
 * Robolectric tests for the hairstyle gallery in BrowseHairActivity, a pager whose pages each hold
 * a ListView of works. setUp registers a stylist, and publishWorks then submits works through
 * HttpClient with only the length and colour varying. The tests read each page's list through
 * pageHolders and call device.settle after changing pages, so the page's load finishes before its
 * rows are counted.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.SubmitWorkRequest;
import com.ralvaro.hair.api.SubmitWorkResponse;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.http.HttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hairstyle gallery: works by length or colour, page by page, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends DeviceTestBase {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so every publishWorks call has a registered stylist as the
		// author.
		device.registerStylist("13900009999");
	}

	/** The stylist, registered by phone, publishes works of this length and colour. */
	private void publishWorks(int count, String length, String color) throws Exception {
		HttpClient client = HttpClient.getInstance(app);
		for (int i = 0; i < count; i++) {
			// Every attribute except length and colour is fixed, so the only differences the
			// gallery can filter on are those two.
			client.execute(new SubmitWorkRequest.Builder("", "软", "少", "直发", length, color, "圆脸").create(), SubmitWorkResponse.class);
		}
	}

	/** The works list of the gallery's page at this position. */
	private ListView page(BrowseHairActivity gallery, int position) {
		// pageHolders holds references to page holders, and get() on an entry only returns a
		// holder once the pager has built that page, which is why tests settle before reading a
		// page.
		return gallery.pageHolders.get(position).get().listView;
	}

	@Test
	public void galleryListsWorksByLengthPageByPage() throws Exception {
		publishWorks(31, "短发", "黑色");
		publishWorks(2, "长发", "棕色");
		BrowseHairActivity gallery = (BrowseHairActivity) device.launch(new Intent(app, BrowseHairActivity.class));
		ListView all = page(gallery, 0);
		// Page 0 lists every length, and a page holds 30: 31 short works, 2 long works and 1
		// seeded work make 34, so the first load shows 30 and scrolling to the end adds the other
		// 4.
		assertEquals(30, all.getCount());
		device.scrollToEnd(all);
		assertEquals(34, all.getCount());

		// In length mode, page 3 lists long hair, so only the two long works appear.
		gallery.pager.setCurrentItem(3);
		device.settle();
		ListView longHair = page(gallery, 3);
		assertEquals(2, longHair.getCount());
		assertEquals("长发", ((WorkResponse) longHair.getItemAtPosition(0)).getLength());
	}

	@Test
	public void gallerySwitchesToColoursAndOpensAWork() throws Exception {
		publishWorks(2, "长发", "棕色");
		BrowseHairActivity gallery = (BrowseHairActivity) device.launch(new Intent(app, BrowseHairActivity.class));
		device.click("btn_select_type");
		device.clickInPopup("browse_works_type_color");
		// Switching to colour mode rebuilds the pager with three pages; page 0 lists black hair,
		// which holds only the seeded work.
		assertEquals(3, gallery.pager.getAdapter().getCount());
		assertEquals(1, page(gallery, 0).getCount());
		assertEquals("黑色", ((WorkResponse) page(gallery, 0).getItemAtPosition(0)).getColor());

		gallery.pager.setCurrentItem(1);
		device.settle();
		ListView brown = page(gallery, 1);
		assertEquals(2, brown.getCount());
		WorkResponse second = (WorkResponse) brown.getItemAtPosition(1);
		// The work is opened by clicking the first child of the second row, and the detail screen
		// receives that work's id together with the ids of both works on the page.
		device.click(((android.view.ViewGroup) brown.getChildAt(1)).getChildAt(0));
		WorkDetailActivity detail = (WorkDetailActivity) device.current();
		assertEquals(second.getWorkId(), detail.workId);
		assertEquals(2, detail.workIds.size());
	}
}
