package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.api.SendAuthTokenRequest$Builder;
import com.ralvaro.hair.api.SendAuthTokenResponse;
import com.ralvaro.hair.api.SetPasswordRequest$Builder;
import com.ralvaro.hair.api.SubmitWorkRequest;
import com.ralvaro.hair.api.SubmitWorkResponse;
import com.ralvaro.hair.api.ValidRegHairStylistRequest;
import com.ralvaro.hair.api.ValidRegResponse;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.http.HttpClient;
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

/** The hairstyle gallery: works by length or colour, page by page, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
	}

	@After
	public void tearDown() {
		device.close();
	}

	/** A stylist, registered by phone, publishes works of these lengths and colours. */
	private void publishWorks(int count, String length, String color) throws Exception {
		HttpClient client = HttpClient.getInstance(app);
		if (UserPreferences.getInstance().getUid() == 0) {
			client.execute(new SendAuthTokenRequest$Builder("13900009999").create(), SendAuthTokenResponse.class);
			ValidRegResponse valid = client.execute(new ValidRegHairStylistRequest.Builder("13900009999", "123456").create(), ValidRegResponse.class);
			client.execute(new SetPasswordRequest$Builder("pw", valid.getInfo()).create(), CommonResponse.class);
			CheckLoginResponse login = client.execute(new CheckLoginRequest.Builder("pw", "13900009999").setUsername("13900009999").create(), CheckLoginResponse.class);
			UserPreferences.getInstance().saveDetailInfo(login.getUserInfo());
		}
		for (int i = 0; i < count; i++) {
			client.execute(new SubmitWorkRequest.Builder("", "软", "少", "直发", length, color, "圆脸").create(), SubmitWorkResponse.class);
		}
	}

	/** The works list of the gallery's page at this position. */
	private ListView page(BrowseHairActivity gallery, int position) {
		return gallery.pageHolders.get(position).get().listView;
	}

	private void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		device.settle();
	}

	@Test
	public void galleryListsWorksByLengthPageByPage() throws Exception {
		publishWorks(31, "短发", "黑色");
		publishWorks(2, "长发", "棕色");
		BrowseHairActivity gallery = (BrowseHairActivity) device.launch(new Intent(app, BrowseHairActivity.class));
		ListView all = page(gallery, 0);
		assertEquals(30, all.getCount());
		scrollToEnd(all);
		assertEquals(34, all.getCount());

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
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.ralvaro.hair.R.id.browse_works_type_color).performClick();
		device.settle();
		assertEquals(3, gallery.pager.getAdapter().getCount());
		assertEquals(1, page(gallery, 0).getCount());
		assertEquals("黑色", ((WorkResponse) page(gallery, 0).getItemAtPosition(0)).getColor());

		gallery.pager.setCurrentItem(1);
		device.settle();
		ListView brown = page(gallery, 1);
		assertEquals(2, brown.getCount());
		WorkResponse second = (WorkResponse) brown.getItemAtPosition(1);
		((android.view.ViewGroup) brown.getChildAt(1)).getChildAt(0).performClick();
		device.settle();
		WorkDetailActivity detail = (WorkDetailActivity) device.current();
		assertEquals(second.getWorkId(), detail.workId);
		assertEquals(2, detail.workIds.size());
	}
}
