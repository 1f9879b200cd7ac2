/*
 * Drives the app's stylist screens end to end: a test seeds data by registering stylists through
 * the device or by sending the app's own submit-work and add-blog requests through HttpClient. It
 * then launches screens, taps and types through the inherited device, and checks both what the
 * window shows and what the server stored. open() builds an explicit intent for a screen, shows()
 * searches the text dump of the current window, and choose() picks from the newest dialog's list.
 * Tests register a stylist before publishing and later find the stored work or blog under that
 * stylist's id, so a request counts for the user signed in when it is sent.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.AddHairStylistBlogRequest$Builder;
import com.ralvaro.hair.api.AddHairStylistBlogResponse;
import com.ralvaro.hair.api.SubmitWorkRequest;
import com.ralvaro.hair.api.SubmitWorkResponse;
import com.ralvaro.hair.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

/** Stylists, their works and blogs, and the stylist feed. */
@RunWith(RobolectricTestRunner.class)
public class StylistTest extends DeviceTestBase {

	/**
	 * Taken once per test instance from Robolectric; it is the Context for HttpClient and for the
	 * explicit intents open() builds.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	// ---- setup through the app's own requests --------------------------------------------------

	private HttpClient client() {
		// Seeding goes through the app's HttpClient rather than device.server, so works and blogs
		// are stored by handling real request objects.
		return HttpClient.getInstance(app);
	}

	private void publishWork(String length) throws Exception {
		// Every builder argument but the length is fixed, so two works published here differ only
		// in length, as the delete test relies on.
		client().execute(new SubmitWorkRequest.Builder("", "软", "少", "直发", length, "黑色", "圆脸").create(), SubmitWorkResponse.class);
	}

	private void publishBlog(String content) throws Exception {
		// Only the content varies; the first argument is always empty.
		client().execute(new AddHairStylistBlogRequest$Builder("", content).create(), AddHairStylistBlogResponse.class);
	}

	/** Puts this many photos into the phone's album. */
	private void album(int count) throws Exception {
		// Each photo gets a different size, 60+i by 80 (i=0 gives 60×80, i=1 gives 61×80), so no
		// two files have the same content.
		for (int i = 0; i < count; i++) {
			File photo = folder.newFile("photo" + i + ".png");
			ImageIO.write(new BufferedImage(60 + i, 80, BufferedImage.TYPE_INT_RGB), "png", photo);
			// All photos go into one album named Camera, which the picker later lists.
			device.addPhoto("Camera", photo);
		}
	}

	// ---- what the user does and sees -----------------------------------------------------------

	private <T> T open(Class<T> screen, Intent extras) {
		// setClass makes the passed intent explicit while keeping its extras; it changes that
		// intent object, which is harmless where a test reuses it for the same screen. cast throws
		// ClassCastException if launch ends on another activity.
		return screen.cast(device.launch(extras.setClass(app, screen)));
	}

	/** Whether a view of the current screen shows exactly this text. */
	private boolean shows(String text) {
		// Looking for the text wrapped in quotes keeps a shorter text from matching inside a
		// longer one in the dump.
		return Device.describe(device.current().getWindow().getDecorView(), "").contains("\"" + text + "\"");
	}

	/** Opens the first work shown on a stylist's profile. */
	private void openFirstWork() {
		// Row 0 of the profile list is a group whose first child is the first work cell; clicking
		// it opens that work's detail screen.
		device.click(((ViewGroup) Device.row(device.list("hair_stylist_profile_list"), 0)).getChildAt(0));
	}

	/** Picks the entry with this title from the menu shown last. */
	private void choose(String title) {
		// Works only on the most recent dialog, and only if it is an AlertDialog with a list;
		// otherwise the cast or getListView fails.
		ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		for (int i = 0; i < items.getCount(); i++) {
			// String.valueOf compares each entry's string form, so non-String entries match
			// through toString.
			if (title.equals(String.valueOf(items.getItemAtPosition(i)))) {
				device.tapItem(items, i);
				return;
			}
		}
		// Failing here names the missing entry instead of letting the test carry on with nothing
		// chosen.
		throw new AssertionError("no menu entry " + title);
	}

	// ---- the jobs --------------------------------------------------------------------------------

	@Test
	public void stylistListLoadsByPagesAndSearches() throws Exception {
		// Phone numbers run from "13900001000" (i=0) to "13900001017" (i=17).
		for (int i = 0; i < 18; i++) {
			device.registerStylist("1390000" + (1000 + i));
		}
		StylistListActivity list = open(StylistListActivity.class, new Intent());
		// A first page of 20 rows while only 18 were registered means the server already holds
		// stylists; the footer load brings the total to 21, so three were there before.
		assertEquals(20, list.adapter.getCount());

		device.click(list.footerView);
		assertEquals(21, list.adapter.getCount());

		// the server matches inside names; typing alone narrows the loaded rows to name prefixes
		device.type("stylist_search_edittext", "老师");
		// Tony老师 is loaded but does not begin with the typed text, so local filtering gives 0 rows
		// while the server search finds 1.
		assertEquals(0, list.adapter.getCount());
		device.click("search_stylist_btn");
		assertEquals(1, list.adapter.getCount());
		assertTrue(shows("Tony老师"));
	}

	@Test
	public void searchFindsStylistsByNameOrShowsNoResult() throws Exception {
		SearchStylistActivity search = open(SearchStylistActivity.class, new Intent());
		device.type("stylist_search_edittext", "阿美");
		device.click("search_stylist_btn");
		assertEquals(1, search.adapter.getCount());
		assertTrue(shows("阿美造型"));
		// The no-result label stays hidden while there are matches.
		assertEquals(View.GONE, device.view("textview_no_result").getVisibility());

		device.type("stylist_search_edittext", "没有这个人");
		device.click("search_stylist_btn");
		// The same screen is searched twice; 0 rows shows the earlier result was replaced, not
		// kept.
		assertEquals(0, search.adapter.getCount());
		assertEquals(View.VISIBLE, device.view("textview_no_result").getVisibility());
	}

	@Test
	public void profileShowsAStylistsWorksAndBlogs() throws Exception {
		long uid = device.registerStylist("13900001111");
		publishWork("短发");
		publishBlog("今天剪了一个短发");
		// Signing in as another user makes the profile a visitor's view, which is why the
		// edit-works and publish controls must be GONE.
		device.login("visitor");
		open(SearchStylistActivity.class, new Intent());
		// The stylist is found by the phone number used at registration.
		device.type("stylist_search_edittext", "13900001111");
		device.click("search_stylist_btn");
		device.click(Device.row(device.list("search_stylist_listview"), 0));

		HairStylistProfileActivity profile = (HairStylistProfileActivity) device.current();
		assertEquals(uid, profile.stylistId);
		assertTrue(shows("13900001111"));
		// The count in brackets reflects the single work published for this stylist.
		assertEquals("(1)", device.text("my_works_num"));
		assertEquals(View.GONE, device.view("layout_edit_works").getVisibility());
		assertEquals(View.GONE, device.view("hair_stylist_profile_publish").getVisibility());

		device.click("hair_stylist_my_blogs");
		assertTrue(device.current() instanceof StylistBlogListActivity);
		assertTrue(shows("今天剪了一个短发"));
		device.back();

		openFirstWork();
		// The stored work for this stylist and the opened detail must carry the same work id.
		assertEquals(device.stored("work", "uID", uid).getLongValue("workId"), ((WorkDetailActivity) device.current()).workId);
	}

	@Test
	public void workDetailShowsCommentsAndTakesALoveAndAComment() throws Exception {
		device.login("fan");
		// Work 621 already exists on the server; the id set holds only it, so the detail pager has
		// one page.
		Intent intent = new Intent().putExtra("work_id", 621L).putExtra("work_id_set", new long[] {621L});
		open(WorkDetailActivity.class, intent);
		assertTrue(shows("小林发型师"));
		assertEquals("0", device.text("hair_style_love_num"));
		assertEquals("0", device.text("hair_style_comment_num"));

		device.click("hair_style_love_num_img");
		assertEquals("1", device.text("hair_style_love_num"));
		// The tap must reach the server, not just change the label.
		assertEquals(1, device.stored("work", "workId", 621).getIntValue("loveNum"));

		device.click("hair_style_comment_num_img");
		device.type("publish_blog_comment_content", "这个发型真好看");
		// Publishing from the comment screen returns to the work detail.
		device.clickMenu("发布");
		assertTrue(device.current() instanceof WorkDetailActivity);
		assertEquals("1", device.text("hair_style_comment_num"));
		assertEquals(621, device.stored("workComment", "content", "这个发型真好看").getLongValue("workId"));

		// Reopening with the same intent checks that both counts come back from the server rather
		// than only from local increments.
		device.back();
		WorkDetailActivity detail = open(WorkDetailActivity.class, intent);
		assertEquals("1", device.text("hair_style_love_num"));
		assertEquals("1", device.text("hair_style_comment_num"));
		// The comment list is the pager's first child; scrolling to its end brings the new comment
		// into view.
		device.scrollToEnd((ListView) detail.pager.getChildAt(0));
		assertTrue(shows("这个发型真好看"));
	}

	@Test
	public void stylistPublishesAWorkWithTagsAndPhotos() throws Exception {
		long uid = device.registerStylist("13900002222");
		album(2);
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", uid));
		device.click("hair_stylist_profile_publish");
		device.clickInPopup("publish_popup_work");
		PublishWorkActivity publish = (PublishWorkActivity) device.current();
		// Slot 0 of the upload grid opens the picker; album 0 and photos 0 and 1 are taken, then
		// confirmed.
		device.tapItem(publish.photoSetUploadView, 0);
		device.tapItem((AdapterView<?>) device.view("pick_photo_album_list"), 0);
		device.tapItem((AdapterView<?>) device.view("pick_photo_photo_list"), 0);
		device.tapItem((AdapterView<?>) device.view("pick_photo_photo_list"), 1);
		device.click("pick_photo_comfirm_panel");
		// The counter reads picked over limit, here two picked photos.
		assertEquals("(2/9)", device.text("publish_work_add_photo_counter"));
		// Two face shapes are tapped, and the stored faceShape joins them with a comma in tap
		// order.
		for (String tag : new String[] {"publish_work_hair_quality_soft", "publish_work_hair_num_few",
				"publish_work_feature_circle", "publish_work_feature_square", "publish_work_wave_slight"}) {
			device.click(tag);
		}
		device.click("publish_work_choose_hair_color");
		choose("棕色");
		device.click("publish_work_choose_hair_length");
		choose("中长发");
		device.clickMenu("发布");

		assertTrue(device.current() instanceof HairStylistProfileActivity);
		assertEquals("(1)", device.text("my_works_num"));
		JSONObject work = device.stored("work", "uID", uid);
		// Pictures are stored as one comma-separated string, here two entries.
		assertEquals(2, work.getString("pics").split(",").length);
		// Joining the six stored fields with spaces lets one assertion cover them all.
		assertEquals("软 少 圆脸,方脸 微卷 棕色 中长发", String.join(" ", work.getString("hairTexture"), work.getString("hairVolume"),
				work.getString("faceShape"), work.getString("hairWave"), work.getString("color"), work.getString("length")));

		// the work's page shows the tags it was published with
		openFirstWork();
		for (String tag : new String[] {"textview_hair_quality_soft", "textview_hair_num_few",
				"textview_feature_circle", "textview_feature_square", "textview_wave_slight"}) {
			assertTrue(tag, device.view(tag).isSelected());
		}
		// Only the picked wave option is marked; the other stays unselected.
		assertFalse(device.view("textview_wave_none").isSelected());
	}

	@Test
	public void stylistPublishesABlogAndSeesItListed() throws Exception {
		long uid = device.registerStylist("13900003333");
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", uid));
		device.click("hair_stylist_profile_publish");
		device.clickInPopup("publish_popup_blog");
		assertTrue(device.current() instanceof PublishBlogActivity);
		device.clickMenu("发布");
		// An empty blog is refused with a toast; comparing with the resource string avoids copying
		// its text.
		assertEquals(app.getString(com.ralvaro.hair.R.string.publish_blog_params_no_content), Device.latestToast());

		device.type("publish_blog_content", "新店开业，欢迎预约");
		device.clickMenu("发布");
		assertTrue(device.current() instanceof HairStylistProfileActivity);
		// The stored blog carries the publishing stylist's uid.
		assertEquals(uid, device.stored("blog", "content", "新店开业，欢迎预约").getLongValue("uID"));
		device.click("hair_stylist_my_blogs");
		assertTrue(shows("新店开业，欢迎预约"));
	}

	@Test
	public void stylistDeletesAWorkFromTheWorkGrid() throws Exception {
		long uid = device.registerStylist("13900004444");
		publishWork("短发");
		publishWork("长发");
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", uid));
		device.click("layout_edit_works");
		// Opening the grid from the profile lists this stylist's two works.
		HairstylistWorkListActivity grid = (HairstylistWorkListActivity) device.current();
		assertEquals(2, grid.adapter.getCount());

		// Edit mode makes a cell tap ask for deletion instead of opening the work.
		device.click("btn_edit");
		// The grid sits inside a pull-to-refresh wrapper; child 0 is the first visible cell.
		View cell = grid.gridView.getRefreshableView().getChildAt(0);
		// The id is read from the cell's tag before the click so the stored record can be checked
		// afterwards.
		long workId = ((com.ralvaro.hair.dao.WorkItem) cell.getTag()).getWorkId();
		cell.performClick();
		// Confirming with the positive button deletes; after it one cell remains and the lookup
		// returns null.
		device.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, grid.adapter.getCount());
		assertNull(device.stored("work", "workId", workId));
	}

	@Test
	public void aLovedBlogIsListedWithTheFavourites() throws Exception {
		long author = device.registerStylist("13900005555");
		publishBlog("收藏这一篇");
		// login returns the fan's uid, later passed as the favourites list owner.
		long fan = device.login("fan");
		open(StylistBlogListActivity.class, new Intent().putExtra("stylist_id", author));
		// The favourite control is looked up by id inside row 0 of the blog list.
		device.click(Device.row(device.list("blog_list_blogs"), 0).findViewById(com.ralvaro.hair.R.id.blog_cell_favorite));
		assertEquals(1, device.stored("blog", "content", "收藏这一篇").getIntValue("loveNum"));

		open(FavBlogListActivity.class, new Intent().putExtra("user_id", fan));
		assertTrue(shows("收藏这一篇"));
	}

	@Test
	public void stylistEditsTheirBasicInfo() throws Exception {
		long uid = device.registerStylist("13900006666");
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", uid));
		device.click("hair_stylist_my_profile");
		assertTrue(device.current() instanceof StylistBasicInfoActivity);
		device.type("edittext_stylist_info_username", "小周发型师");
		device.type("edittext_stylist_info_salonname", "周记造型");
		// The info is submitted through the menu item with this title, which returns to the
		// profile.
		device.clickMenu("分享");

		assertTrue(device.current() instanceof HairStylistProfileActivity);
		assertTrue(shows("小周发型师"));
		JSONObject stored = device.stored("user", "uID", uid);
		assertEquals("小周发型师", stored.getString("userName"));
		assertEquals("周记造型", stored.getString("salonName"));
	}

	@Test
	public void stylistDetailAndInitScreensOpen() throws Exception {
		// Stylist 1 already exists on the server with full details, and its call button is
		// enabled.
		open(HairStylistDetailActivity.class, new Intent().putExtra("hairstylist_id", 1L));
		assertEquals("小林发型师", device.text("hairstylist_detail_nick_label"));
		assertEquals("剪艺沙龙", device.text("hairstylist_detail_fromSalon"));
		assertEquals("十年剪发经验，擅长短发造型", device.text("hairstylist_detail_biography"));
		assertEquals("上海市 静安区", device.text("hairstylist_detail_cityName"));
		assertTrue(device.view("hairstylist_detail_call").isEnabled());

		long uid = device.registerStylist("13900007777");
		open(HairStylistDetailActivity.class, new Intent().putExtra("hairstylist_id", uid));
		// A stylist who has only just registered gets a disabled call button.
		assertFalse(device.view("hairstylist_detail_call").isEnabled());
		open(HairStylistInitActivity.class, new Intent());
		for (String input : new String[] {"hairstylist_init_phone", "hairstylist_init_min_price",
				"hairstylist_init_max_price", "hairstylist_init_biography"}) {
			// The init screen is only checked for these four inputs being present.
			assertNotNull(input, device.view(input));
		}
	}

	@Test
	public void feedListsStylistPostsAndOffersStylistsToPublish() throws Exception {
		// A signed-in user who is not a stylist sees the feed without the publish button.
		device.login("reader");
		open(FeedListActivity.class, new Intent());
		assertTrue(shows("日系短发"));
		assertEquals(View.GONE, device.view("feed_list_hairstylist_publish").getVisibility());
		device.back();

		// After registering, the current user is a stylist, so the same screen offers publishing.
		device.registerStylist("13900008888");
		FeedListActivity feed = open(FeedListActivity.class, new Intent());
		device.click("feed_list_hairstylist_publish");
		device.clickInPopup("publish_popup_blog");
		device.type("publish_blog_content", "本周末全场八折");
		device.clickMenu("发布");
		// Identity check: publishing returns to the same feed instance instead of starting a new
		// one.
		assertTrue(device.current() == feed);
		assertTrue(shows("本周末全场八折"));
	}

	@Test
	public void feedCountsTheLovesAndCommentsOfItsWork() throws Exception {
		device.login("fan");
		open(FeedListActivity.class, new Intent());
		// Tapping the work's title in the feed opens its detail, where it is loved and commented
		// on.
		device.tap("日系短发");
		device.click("hair_style_love_num_img");
		device.click("hair_style_comment_num_img");
		device.type("publish_blog_comment_content", "想剪同款");
		device.clickMenu("发布");
		device.back();
		// Pulling reloads the feed so the counts come from the server.
		device.pull("feed_list");
		// texts collects the counts text of every feed row; a one-element list means one row.
		assertEquals(Arrays.asList("喜欢 1 评论 1"), device.texts("feed_list", "feed_cell_counts"));
		assertTrue(device.view("feed_cell_counts").isSelected());
	}

	@Test
	public void publishingFromTheStylistsPageLeavesEachFeedEntryOnce() throws Exception {
		long uid = device.registerStylist("13900001212");
		// Ten blogs are seeded by request and two more are published through the profile screen.
		for (int i = 0; i < 10; i++) {
			publishBlog("第" + i + "篇");
		}
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", uid));
		for (String text : new String[] {"新品上架", "周末八折"}) {
			device.click("hair_stylist_profile_publish");
			device.clickInPopup("publish_popup_blog");
			device.type("publish_blog_content", text);
			device.clickMenu("发布");
		}
		FeedListActivity feed = open(FeedListActivity.class, new Intent());
		// Distinct texts equal to the row count means no entry appears twice; the first page holds
		// 10.
		assertEquals(10, new HashSet<String>(device.texts("feed_list", "feed_cell_info")).size());
		assertEquals(10, feed.adapter.getCount());
		device.click(feed.footerView);
		// 13 rows are 12 posted here plus one entry already on the server.
		assertEquals(13, new HashSet<String>(device.texts("feed_list", "feed_cell_info")).size());
		assertEquals(13, feed.adapter.getCount());
	}

	@Test
	public void aBlogInTheFeedOpensTheBlog() throws Exception {
		device.registerStylist("13900009999");
		publishBlog("新到一款护发精油");
		device.login("reader");
		open(FeedListActivity.class, new Intent());
		// shown finds the view displaying this text; tapping it opens the comment screen for that
		// blog.
		device.click(device.shown("新到一款护发精油"));
		// The comment screen's target must be the stored blog's id.
		assertEquals(device.stored("blog", "content", "新到一款护发精油").getLongValue("blogId"),
				((PublishBlogCommentActivity) device.current()).targetId);
	}

	@Test
	public void profileHeaderShowsNameSalonAndRegion() {
		// Stylist 1 already exists, so the header has name, salon and region to show.
		open(HairStylistProfileActivity.class, new Intent().putExtra("stylist_id", 1L));
		String[][] shown = {{"hair_stylist_username", "小林发型师"}, {"hair_stylist_salon_name", "剪艺沙龙"},
				{"hair_stylist_city", "上海市 静安区"}};
		for (String[] text : shown) {
			assertEquals(text[1], device.text(text[0]));
			// A width above 0 checks the view was laid out, not only filled with text.
			assertTrue(text[0], device.view(text[0]).getWidth() > 0);
		}
	}

	@Test
	public void campaignListsItsStylists() throws Exception {
		// Campaign 3 already exists on the server with one stylist.
		ActivityStylistListActivity campaign = open(ActivityStylistListActivity.class, new Intent().putExtra("activity_id", 3L));
		assertEquals(1, campaign.stylistAdapter.getCount());
		assertTrue(shows("Tony老师"));
	}
}
