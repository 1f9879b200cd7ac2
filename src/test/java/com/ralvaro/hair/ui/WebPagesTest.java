/*
 * Drives three web-backed screens against the test server: the web page's loading, its share flow
 * through the JavaScript bridge and its link routing, the sale page's guide button, and the video
 * topic list with its player and paging. Share reports are read from the server's share records,
 * and pageReports keeps those without a shareChannel, so only reports sent by the page itself are
 * counted. After each bridge call a test runs device.settle so queued work finishes before the
 * screen is checked.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.ui.dialog.ShareDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** The web page with its share bridge, the flash-sale page, and the video list and player. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends DeviceTestBase {

	private Application app;

	@Before
	public void setUp() throws Exception {
		// Set before each test.
		app = RuntimeEnvironment.getApplication();
	}

	/** The stored share reports the web page made itself: the share dialog's own carry a channel. */
	private List<JSONObject> pageReports() {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject share : device.server.list("share")) {
			// A record with a shareChannel came from the share dialog, not from the page, and is
			// left out.
			if (!share.containsKey("shareChannel")) {
				out.add(share);
			}
		}
		return out;
	}

	@Test
	public void webPageLoadsItsAddressAndReportsOnlyADoneShare() {
		// The address is built from the test server's, so the page loads from it.
		String url = device.server.getAddress() + "sale/1";
		WebViewActivity page = (WebViewActivity) device.launch(new Intent(app, WebViewActivity.class).putExtra("load_url", url));
		ShadowWebView web = shadowOf(page.webView);
		assertEquals(url, web.getLastLoadedUrl());
		device.click("activity_detail_titlebar/right_btn_wrapper");
		// The right title-bar button makes the page run its screenshot function through a
		// javascript: URL.
		assertEquals("javascript:get_share_screenshot()", web.getLastLoadedUrl());

		// The page's interface is registered as HostApp; the test calls share directly, as the
		// page's script would.
		HostInterface host = (HostInterface) web.getJavascriptInterface("HostApp");
		host.share("限时秒杀", "今日好物五折", url);
		// Settling lets the share dialog start before it is checked.
		device.settle();
		assertTrue(device.current() instanceof ShareDialogActivity);
		device.click("share_wechat");
		assertSame(page, device.current());
		// Picking a channel returns to the page, but the page stores no report.
		assertTrue(pageReports().isEmpty());

		host.share("限时秒杀", "今日好物五折", url);
		device.settle();
		com.sina.weibo.sdk.api.a.e done = new com.sina.weibo.sdk.api.a.e();
		done.b = 0;
		((ShareDialogActivity) device.current()).a(done);
		// After the dialog is handed a result object, settling returns to the page.
		device.settle();
		assertSame(page, device.current());
		// Exactly one page report, of type 1, is stored, and a success toast shows.
		assertEquals(1, pageReports().size());
		assertEquals(1, pageReports().get(0).getIntValue("type"));
		assertEquals("分享成功", Device.latestToast());

		// A link to the page's own site opens in the page; one to another site, in the browser.
		web.getWebViewClient().shouldOverrideUrlLoading(page.webView, url + "?more=1");
		// A link on the page's own site is loaded in the same web view.
		assertEquals(url + "?more=1", web.getLastLoadedUrl());
		web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://elsewhere.example/");
		// A link to another site is not loaded in the web view; it goes out as a started activity
		// carrying the link as its data.
		assertEquals(url + "?more=1", web.getLastLoadedUrl());
		assertEquals("https://elsewhere.example/", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void bigSalePageLoadsAndItsGuideButtonOpensTheGuideTopic() {
		String url = device.server.getAddress() + "sale/2";
		BigSaleActivity sale = (BigSaleActivity) device.launch(new Intent(app, BigSaleActivity.class).putExtra("load_url", url));
		assertEquals(url, shadowOf(sale.webView).getLastLoadedUrl());
		assertEquals("秒杀攻略", device.text("activity_detail_titlebar/right_btn_text"));

		device.click("activity_detail_titlebar/right_btn_text");
		assertTrue(device.current() instanceof FeatureTopicDetailActivity);
		// The topic id arrives as the extra_ftopic_id extra; the default 0 would mean it was
		// missing.
		assertEquals(11286L, device.current().getIntent().getLongExtra("extra_ftopic_id", 0));
	}

	@Test
	public void videoListShowsTopicsAndATapPlaysOne() {
		VideoListActivity videos = (VideoListActivity) device.launch(new Intent(app, VideoListActivity.class));
		ListView list = videos.listView.getRefreshableView();
		View row = Device.row(list, 0);
		assertEquals("三分钟学会编发", ((TextView) row.findViewById(R.id.video_topic_title)).getText().toString());

		device.click(row);
		assertTrue(device.current() instanceof VideoActivity);
		WebView player = (WebView) device.view("video");
		// The player gets the topic's content as HTML through loadDataWithBaseURL.
		assertTrue(shadowOf(player).getLastLoadDataWithBaseURL().data.contains("<p>编发教程视频</p>"));

		// 20 newer topics, their stored ids then set past the int range: the first page's mark is one of them.
		for (long i = 1; i <= 20; i++) {
			JSONObject topic = JSONObject.parseObject("{title:'编发" + i + "'}");
			device.server.add("videoTopic", topic);
			// 3000000000 exceeds Integer.MAX_VALUE (2147483647), so the paging mark has to be
			// carried as a long.
			topic.put("videoTopicId", 3000000000L + i);
		}
		device.back();
		device.pull("list_view");
		// Pulling fills the first page with the 20 newer topics.
		assertEquals(20, videos.videoTopics.size());
		device.end("list_view");
		// Loading at the end adds the one older topic, for 21.
		assertEquals(21, videos.videoTopics.size());
	}
}
