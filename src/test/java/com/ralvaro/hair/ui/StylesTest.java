/*
 * Covers style packages, try-on shows and the service that caches hairstyles. Unlike the other
 * screen tests it builds its own Device over a store.json file in a per-test TemporaryFolder, so a
 * test can first write a custom seed and point the hairserver.seed system property at it. Each
 * test calls startServer before using device, and tearDown closes it. cached checks that each
 * style's picture and mask files exist on disk, and the package and cache tests assert or wait on
 * it.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ShowItem;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.HairStyleItem;
import com.ralvaro.hair.dao.HairStyleItemDao;
import com.ralvaro.hair.model.store.PackageStore;
import com.ralvaro.hair.model.style.CacheStyleListService;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.show.JigsawHelper;
import com.ralvaro.hair.ui.dialog.LoginDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Style packages, try-on shows and the hairstyle cache service. */
@RunWith(RobolectricTestRunner.class)
public class StylesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		device.close();
	}

	private void startServer() throws Exception {
		// Each call makes a new Device whose data lives in store.json inside this test's temporary
		// folder.
		device = new Device(new File(folder.getRoot(), "store.json"));
	}

	/** Every style has its picture and hair mask on file. */
	private static boolean cached(List<HairStyleItem> styles) {
		for (HairStyleItem style : styles) {
			// A missing path or a path with no file behind it fails the check.
			if (style.getOrigPath() == null || style.getMaskPath() == null
					|| !new File(style.getOrigPath()).isFile() || !new File(style.getMaskPath()).isFile()) {
				return false;
			}
		}
		// An empty list counts as not cached, so the polling loop cannot stop before any row
		// arrives.
		return !styles.isEmpty();
	}

	@Test
	public void styleCentreListsTheServersPackagesAndDownloadsOneIntoTheLocalTables() throws Exception {
		startServer();
		// As the shows list and the editor's style panel open it.
		device.launch(new Intent(app, StyleCenterActivity.class));
		assertEquals("浪漫长发", device.text("package_title1"));
		assertEquals("清爽短发", device.text("package_title2"));
		// The third slot has no package, so its download button is gone.
		assertEquals(View.GONE, device.view("package_download3").getVisibility());

		// Downloading the second package stores package 701 with its 2 styles and their files, and
		// the button then reads as use.
		device.click("package_download2");
		PackageStore store = PackageStore.getInstance(app);
		assertTrue(store.isDownloaded(701));
		assertEquals(2, store.getStyleItems(701).size());
		assertTrue(cached(store.getStyleItems(701)));
		assertEquals(app.getString(R.string.style_center_item_use), device.text("package_download2"));

		// A second tap uses the package, opening the editor with its styles.
		device.click("package_download2");
		HairStyleEditorActivity editor = (HairStyleEditorActivity) device.current();
		assertEquals(2, editor.styleItems.size());
		assertEquals(Long.valueOf(701), editor.styleItems.get(0).getPackageId());
	}

	@Test
	public void showsListLoadsByPagesAndLikesAShowOnceForASignedInUser() throws Exception {
		// The server starts with 25 shows.
		JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
		JSONArray shows = new JSONArray();
		// Builds 25 shows, ids 9001 to 9025, with post times rising with the number, to replace
		// the seed's shows.
		for (int i = 1; i <= 25; i++) {
			shows.add(JSON.parseObject("{\"postId\":" + (9000 + i) + ",\"uID\":4,\"styleId\":801,\"likeNum\":0,\"suckNum\":0,\"postTime\":"
					+ (1700000000000L + i) + ",\"content\":\"秀" + i + "\",\"pics\":[{\"org\":\"/files/seed-show.png\"}]}"));
		}
		seed.put("show", shows);
		File seedFile = folder.newFile("seed.json");
		Files.write(seedFile.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
		// The property is set only around startServer and cleared in finally, even if starting
		// fails.
		System.setProperty("hairserver.seed", seedFile.getPath());
		try {
			startServer();
		} finally {
			System.clearProperty("hairserver.seed");
		}

		ShowOffListActivity screen = (ShowOffListActivity) device.launch(new Intent(app, ShowOffListActivity.class));
		// The first page holds 20, and the show with the latest post time, number 25, is on top.
		assertEquals(20, screen.items.size());
		assertEquals("秀25", device.text("show_item_content"));
		// Tapping the footer loads the remaining 5, so the oldest ends last at index 24.
		device.click(screen.footerView);
		assertEquals(25, screen.items.size());
		assertEquals("秀1", screen.items.get(24).getContent());

		// Liking while signed out opens the login dialog instead.
		device.click("show_item_like");
		assertTrue(device.current() instanceof LoginDialogActivity);
		device.back();
		device.login("fan");
		device.click("show_item_like");
		// Two taps still count one like, both on screen and for post 9025 in the store.
		device.click("show_item_like");
		assertEquals(app.getString(R.string.show_like_num, 1), device.text("show_item_like"));
		assertEquals(1, device.stored("show", "postId", 9025).getIntValue("likeNum"));
	}

	@Test
	public void aShowPostedWithItsPictureIsListedFirst() throws Exception {
		startServer();
		File photo = folder.newFile("face.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// Writes a 300x400 JPEG to serve as the photo to compose.
			Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		long uid = device.login("poser");
		// As ShowHairActivity.start builds it.
		device.launch(new Intent(app, ShowHairActivity.class).putExtra("style_id", 801L)
				.putExtra("jigsaw_info", new JigsawHelper.JigSawInfo(Uri.fromFile(photo), new Rect(50, 50, 250, 200))));
		device.click("show_try_on_change_bg");
		// Background item 2 is chosen before the show is published.
		device.tapItem((AdapterView<?>) device.view("show_try_on_bg_list"), 2);
		device.type("show_try_on_content", "新发型");
		device.click("right_btn_wrapper");
		assertEquals(app.getString(R.string.askactivity_publish_success), Device.latestToast());

		ShowOffListActivity screen = (ShowOffListActivity) device.launch(new Intent(app, ShowOffListActivity.class));
		assertEquals("新发型", device.text("show_item_content"));
		ShowItem shown = screen.items.get(0);
		assertEquals(801, shown.getStyleId());
		assertEquals(uid, shown.getUser().getuID());
		// The composed 640x400 picture was uploaded.
		JSONObject pic = device.stored("pic", "picID", device.stored("show", "postId", shown.getPostId()).get("pics"));
		assertEquals(640, pic.getIntValue("width"));
		assertTrue(shown.getPics().get(0).getOrigUrl().endsWith(pic.getString("org")));
	}

	@Test
	public void cacheServiceSyncsTheServersHairstylesIntoTheLocalTable() throws Exception {
		startServer();
		// The sync is asynchronous, so the loop polls up to 50 times at 100 ms, about 5 seconds,
		// settling the device each time until every row is cached.
		ServiceController<CacheStyleListService> service = Robolectric.buildService(CacheStyleListService.class).create().startCommand(0, 1);
		HairStyleItemDao table = DaoManager.getInstance(app).getDao(HairStyleItemDao.class);
		for (int wait = 0; wait < 50 && !cached(table.loadAll()); wait++) {
			Thread.sleep(100);
			device.settle();
		}
		// All 4 server styles are stored, and the session's style count matches.
		assertEquals(4, table.count());
		assertTrue(cached(table.loadAll()));
		assertEquals("短发", table.load(801L).getLength());
		assertEquals(4, UserSession.getInstance().getStyleCount());

		// A second start, with start id 2, after the cache is full shows the finished toast.
		service.startCommand(0, 2);
		device.settle();
		assertEquals(app.getString(R.string.cache_hair_styles_finished), Device.latestToast());
		service.destroy();
	}
}
