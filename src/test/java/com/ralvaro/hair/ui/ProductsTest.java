/*
 * Checks the product screens against products, categories and brands seeded on the fake server. It
 * covers the library's category and brand tabs, a category's paged and re-sorted list, and the
 * like and used counters on a product's detail. It also covers a review read back from the server,
 * questions asked from a product, and the info page's shop links. Screens are launched or reached
 * through the device helper, which reads views by id name, and results are checked both on screen
 * and in the server's stored records.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.api.ListProductReviewRequest;
import com.ralvaro.hair.api.ListProductReviewResponse;
import com.ralvaro.hair.api.ListProductReviewResponse.ProductReview;
import com.ralvaro.hair.api.Mapping;
import com.ralvaro.hair.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The product library, product lists, a product's detail with like/used, and its info page. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest extends DeviceTestBase {

	/**
	 * The category tab shows first, with the slide bar hidden.
	 */
	@Test
	public void libraryListsCategoriesAndBrandGroupsAndOpensAListAndAProduct() {
		device.launch(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
		device.click("products");
		ProductLibraryActivity library = (ProductLibraryActivity) device.current();
		assertEquals("面霜", Device.texts(library.listView).get(0));
		assertEquals(View.GONE, device.view("slideBar").getVisibility());

		// The brand tab interleaves a letter header with each brand's Chinese and English names
		// and shows the slide bar. Row 1 is the first brand under "C", so the list it opens
		// carries that brand in its title.
		device.click("button4");
		assertEquals(Arrays.asList("C", "赤唇", "RedLip", "H", "花颜", "FlowerFace", "S", "水润坊", "AquaHouse"), Device.texts(library.listView));
		assertEquals(View.VISIBLE, device.view("slideBar").getVisibility());
		device.click(Device.row(library.listView, 1));
		assertTrue(device.current() instanceof ProductListActivity);
		assertTrue(Device.texts(device.view("title_bar")).contains("赤唇"));
		device.back();

		// The first category row opens its product list. The first row shows name, tag and price,
		// the price text ending in two spaces.
		device.click("button1");
		device.click(library.listView.getChildAt(0));
		ProductListActivity list = (ProductListActivity) device.current();
		assertTrue(Device.texts(device.view("title_bar")).contains("面霜"));
		assertEquals(Arrays.asList("水润保湿面霜", "保湿", "￥129  "), Device.texts(Device.row(list.listView.getRefreshableView(), 0)));
		device.click(Device.row(list.listView.getRefreshableView(), 0));
		assertTrue(device.current() instanceof ProductDetailActivity);
		assertEquals("水润保湿面霜", device.text("product_name"));
	}

	@Test
	public void productListPagesFromTheServerAndSortsAgain() {
		// Adds 22 products to category 2; with the one already seeded there, the category holds
		// 23.
		for (int i = 0; i < 22; i++) {
			device.server.add("product", JSON.parseObject("{productId:" + (400 + i) + ",name:'面霜" + i + "',categoryId:2,price:10,likeNum:" + i + ",usedNum:" + (100 - i) + "}"));
		}
		ProductListActivity list = (ProductListActivity) device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
				.putExtra("extra_category_id", 2L).putExtra("extra_category_type", 0).putExtra("extra_category_name", "面霜"));
		// Only the first 20 load, and pulling from the end stays enabled while more remain.
		assertEquals(20, list.products.size());
		assertEquals("面霜0", list.products.get(0).getName());
		assertEquals(Mode.PULL_FROM_END, list.listView.getMode());

		// Calling onRefresh directly loads the next page, and settle lets it finish. That brings
		// the count to 23 with the seeded product last, and paging is then disabled.
		list.onRefresh(list.listView);
		device.settle();
		assertEquals(23, list.products.size());
		assertEquals("水润保湿面霜", list.products.get(22).getName());
		assertEquals(Mode.DISABLED, list.listView.getMode());

		// The second sort button reloads a first page of 20. The first row is product 21 of the
		// added ones, the one with the highest likeNum (21) and the lowest usedNum (79); it has no
		// tag, so only name and price show.
		device.click("button2");
		assertEquals(20, list.products.size());
		assertEquals(Arrays.asList("面霜21", "￥10  "), Device.texts(Device.row(list.listView.getRefreshableView(), 0)));
	}

	@Test
	public void aLoggedInUserLikesAndUsesAProductOnce() throws Exception {
		device.login("buyer");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 301L));
		assertEquals("水润保湿面霜", device.text("product_name"));
		device.click("used_button");
		assertEquals("用过 31", device.text("used_button"));
		assertEquals(31, device.stored("product", "productId", 301).getIntValue("usedNum"));
		device.click("like_button");
		assertEquals("赞 13", device.text("like_button"));
		assertEquals("用过 31", device.text("used_button"));
		assertEquals(13, device.stored("product", "productId", 301).getIntValue("likeNum"));

		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 302L));
		// On product 302 the test expects the later used and like clicks to leave the screen and
		// the store at 19 used and 6 likes, with the latest toast as given.
		device.click("like_button");
		assertEquals("用过 19", device.text("used_button"));
		device.click("used_button");
		device.click("like_button");
		assertEquals("用过 19", device.text("used_button"));
		assertEquals("赞 6", device.text("like_button"));
		assertEquals("操作成功", Device.latestToast());
		assertEquals(19, device.stored("product", "productId", 302).getIntValue("usedNum"));
		assertEquals(6, device.stored("product", "productId", 302).getIntValue("likeNum"));
	}

	@Test
	public void aPublishedReviewIsListedForItsProduct() throws Exception {
		device.login("buyer");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), RatingPublishAcitivity.class).putExtra("product_id", 302L));
		device.type("rating_content", "清爽不黏");
		((RatingBar) device.view("rating_ratingbar")).setRating(5);
		device.click("right_btn_wrapper");
		ListProductReviewResponse reviews = HttpClient.getInstance(RuntimeEnvironment.getApplication())
				.execute(new ListProductReviewRequest.Builder(20, 0, 302).create(), ListProductReviewResponse.class);
		ProductReview review = reviews.getProductThreadList().get(0);
		assertEquals(Arrays.asList("清爽不黏", 5, "buyer"), Arrays.asList(review.getContent(), review.getRating(), review.getUser().getUserName()));
	}

	@Test
	public void aQuestionAskedFromAProductShowsOnItWithALinkToShare() throws Exception {
		device.login("buyer");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 302L));
		assertNotNull(device.shown("还没有人提问"));
		assertNotNull(device.view("right_btn").getBackground());
		device.click("content_null_button");
		assertEquals("清透爽肤乳液", device.text("question_title"));
		device.type("question_content", "油皮能用吗");
		device.click("right_btn_wrapper");
		assertTrue(device.current() instanceof QuestionDetailActivity);

		// After relaunching, the new question, titled with the product's name, is first in the
		// detail's question list.
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 302L));
		assertNotNull(device.shown("清透爽肤乳液"));
		assertEquals("清透爽肤乳液", ((ProductDetailActivity) device.current()).questions.get(0).getTitle());
	}

	@Test
	public void theEmptyHintGoesOnceAQuestionIsAskedFromTheProduct() throws Exception {
		device.login("buyer");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 302L));
		device.click("content_null_button");
		device.type("question_content", "油皮能用吗");
		device.click("right_btn_wrapper");
		device.back();
		assertTrue(device.current() instanceof ProductDetailActivity);
		device.scrollToEnd(device.list("product_list"));
		assertNull(device.shown("还没有人提问"));
	}

	@Test
	public void infoPageShowsTheTextAndOpensAShopsPage() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("extra_product_id", 301L));
		Mapping shop = new Mapping();
		shop.setUrl(device.server.getAddress() + "shop/301");
		shop.setWebId(5);
		ProductInfoActivity.start(device.current(), "滋润不油腻", Arrays.asList(shop), 0);
		device.settle();
		assertTrue(device.current() instanceof ProductInfoActivity);
		ListView list = (ListView) device.view("listview");
		// The first row shows a header label above the given text.
		assertEquals(Arrays.asList("购买渠道", "滋润不油腻"), Device.texts(list.getChildAt(0)));

		// Tapping the shop row opens the web screen, handing it the mapping's URL as load_url.
		device.click(Device.row(list, 0));
		assertTrue(device.current() instanceof WebViewActivity);
		assertEquals(shop.getUrl(), device.current().getIntent().getStringExtra("load_url"));
	}
}
