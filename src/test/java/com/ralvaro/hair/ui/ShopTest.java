/*
 * Tests the shop flow from an album to a submitted order, then the order screens, the flash-sale
 * share and coupons. setUp logs in the buyer and keeps one HttpClient, so the helpers can put
 * goods in the cart or submit an order straight to the test server before a screen opens, and the
 * screen starts from that state. rows reads every row of a list through its adapter. Results are
 * checked both on screen and in the cart, order, address and coupon records that device.server
 * stores.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CommonResponse;
import com.ralvaro.hair.api.SubmitOrderResponse;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.manager.FlashSaleManager;
import com.ralvaro.hair.network.request.SubmitOrderRequest;
import com.ralvaro.hair.network.request.UpdateShoppingCartRequest;
import com.ralvaro.hair.ui.dialog.WxShareDialog;
import com.ralvaro.hair.ui.view.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop: an album and its add-to-cart, the cart, confirming an order, orders and coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends DeviceTestBase {

	private Application app;
	private HttpClient client;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		client = HttpClient.getInstance(app);
		device.login("buyer");
	}

	/** The texts of all the list's rows, as its adapter draws them, off screen ones too. */
	private static List<String> rows(AbsListView list) {
		// A null convertView makes each row be built fresh, so rows never on screen are read too.
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.addAll(Device.texts(list.getAdapter().getView(i, null, list)));
		}
		return out;
	}

	private void putInCart(long goodsId, int num) throws Exception {
		// Sends the cart as a JSON array holding one goodsId and num.
		client.execute(new UpdateShoppingCartRequest(null, null).setCartJson("[{\"goodsId\":" + goodsId + ",\"num\":" + num + "}]"),
				CommonResponse.class);
	}

	private void order(long goodsId, String name, String district, String address) throws Exception {
		// Submits an order for one unit with a fixed phone, province and city; only name, district
		// and street vary.
		client.execute(new SubmitOrderRequest(null, null).setCartInfos("[{\"goodsId\":" + goodsId + ",\"num\":1}]")
				.setName(name).setPhone("13800000009").setProvince("上海市").setCity("上海市").setDistrict(district)
				.setAddress(address), SubmitOrderResponse.class);
	}

	private ShoppingCartActivity openCart() {
		return (ShoppingCartActivity) device.launch(new Intent(app, ShoppingCartActivity.class));
	}

	@Test
	public void albumListsItsProductsAndAddsOneToTheCart() {
		AlbumActivity album = (AlbumActivity) device.launch(new Intent(app, AlbumActivity.class).putExtra("extra_album_id", 351L));
		assertEquals("冬季保湿合辑", ((TitleBar) device.view("title_bar")).getTitle());
		// The pull-to-refresh view wraps the real list, which getRefreshableView returns.
		assertTrue(rows(album.listView.getRefreshableView()).containsAll(Arrays.asList("水润保湿面霜", "清透爽肤乳液", "花颜美白化妆水")));

		device.click("album_product_add");
		// One tap on plus gives a stored num of 2, so the add dialog starts at 1.
		device.click("add_cart_plus");
		device.click("add_cart_confirm");
		JSONObject item = device.server.list("cart").get(0);
		// Goods 341 is the album product that was added.
		assertEquals(341, item.getLongValue("goodsId"));
		assertEquals(2, item.getIntValue("num"));
		assertEquals("2", device.text("cart_num"));
		assertEquals("已加入购物车", Device.latestToast());

		// The title bar's right button opens the cart.
		device.click("title_bar/right_btn_wrapper");
		assertTrue(device.current() instanceof ShoppingCartActivity);
	}

	@Test
	public void cartChangesQuantitiesShowsShippingTermsAndTakesAUsableCoupon() throws Exception {
		putInCart(341, 1);
		ShoppingCartActivity cart = openCart();
		assertEquals("水润保湿面霜", device.text("cart_item_name"));
		// One unit at 129.00.
		assertEquals("￥129.00", device.text("fee"));
		assertTrue(rows(cart.shoppingCartList).contains("满99元包邮"));

		device.click("cart_footer_coupon");
		// With the code added, the grid offers 1 usable coupon at a 129 total; once plus makes it
		// 258 it offers 2, and the first takes 20 off, giving 238.
		device.type("input_code_coupon", "20150202");
		device.click("confirm");
		GridView grid = (GridView) device.view("grid");
		assertEquals(1, grid.getAdapter().getCount());
		device.click("cancel");

		device.click("cart_item_plus");
		device.click("cart_footer_coupon");
		assertEquals(2, grid.getAdapter().getCount());
		device.tapItem(grid, 0);
		device.click("confirm");
		assertEquals("￥238.00", device.text("fee"));

		device.back();
		// Leaving the cart is expected to have saved the new quantity on the server.
		assertEquals(2, device.server.list("cart").get(0).getIntValue("num"));
	}

	@Test
	public void orderIsConfirmedWithAPickedAddressAndSubmittedUnpaid() throws Exception {
		putInCart(341, 1);
		openCart();
		device.click("pay");
		assertTrue(device.current() instanceof OrderConfirmActivity);
		// Pay starts disabled before an address is filled in.
		assertFalse(device.view("pay").isEnabled());

		device.click("edit_btn");
		device.type("buyer", "小王");
		// A 7-digit phone is refused with the short-number toast; the full 11 digits then pass.
		device.type("phone", "1380000");
		device.type("address", "南京西路1号");
		device.click("district");
		// Opening the district picker and hiding it keeps the district it shows, which the joined
		// address then contains.
		device.click("hidePicker");
		device.click("title_bar/right_btn_text");
		assertEquals("哎，你手机号码好短呀", Device.latestToast());
		device.type("phone", "13800000009");
		device.click("title_bar/right_btn_text");
		assertTrue(device.current() instanceof OrderConfirmActivity);
		// Shown as province, city, district and street joined with no spaces.
		assertEquals("上海市静安区南京西路1号", device.text("address"));

		device.click("pay");
		JSONObject order = device.server.list("order").get(0);
		assertEquals(0, order.getIntValue("status"));
		// Status 0 is unpaid, the total is one unit at 129, and the cart is emptied once ordered.
		assertEquals(129f, order.getFloatValue("totalFee"), 0.001f);
		assertEquals("静安区", device.server.list("address").get(0).getString("district"));
		assertTrue(device.server.list("cart").isEmpty());
	}

	@Test
	public void confirmTakesTheLastOrdersAddressAndARefusedOrderGoesBackToTheCartWithTheReason() throws Exception {
		// An earlier order supplies the name and address that the confirm screen fills in.
		order(342, "小李", "徐汇区", "淮海中路2号");
		putInCart(341, 1);
		openCart();
		device.click("pay");
		assertEquals("小李", device.text("buyer"));
		assertEquals("上海市徐汇区淮海中路2号", device.text("address"));

		// failNext makes the next submitOrder.do call fail with code 8 and this message; the
		// screen goes back to the cart and lists the message in a popup.
		device.server.failNext("submitOrder.do", 8, "商品已失效，请返回购物车重新选择");
		device.click("pay");
		assertTrue(device.current() instanceof ShoppingCartActivity);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView reasons = (ListView) popup.getContentView().findViewById(R.id.pop_list);
		assertEquals("商品已失效，请返回购物车重新选择", reasons.getAdapter().getItem(0));
	}

	@Test
	public void orderListAndDetailShowTheOrderUnpaid() throws Exception {
		order(341, "小李", "徐汇区", "淮海中路2号");
		OrderListActivity list = (OrderListActivity) device.launch(new Intent(app, OrderListActivity.class));
		assertTrue(rows(list.listView.getRefreshableView()).containsAll(Arrays.asList("待付款", "￥129.00")));

		// The pay button on the list opens the order detail, still unpaid, with its pay panel
		// showing.
		device.click("pay");
		assertTrue(device.current() instanceof OrderDetailActivity);
		assertEquals("待付款", device.text("status_txt"));
		assertEquals(View.VISIBLE, device.view("pay_panel").getVisibility());
		assertEquals("水润保湿面霜 50ml ×1", device.text("goods_desc"));
		assertEquals("小李", device.text("contact"));
	}

	@Test
	public void theFlashSalePageGetsItsShareInfoAndTheDialogSharesItToWeChat() {
		// The flash-sale page loads from the test server before the share dialog opens.
		device.launch(new Intent(app, BigSaleActivity.class).putExtra("load_url", device.server.getAddress() + "flash-sale"));
		WxShareDialog dialog = (WxShareDialog) device.launch(new Intent(app, WxShareDialog.class));
		device.click("share");
		// The WeChat stand-in is not installed: the share ends unsent and the dialog closes.
		assertEquals(app.getString(R.string.share_weixin_not_installed), Device.latestToast());
		assertTrue(dialog.isFinishing());
		// FlashSaleManager.Instance holds the page's share title and a URL on the test server.
		assertEquals("限时秒杀", FlashSaleManager.Instance.getShareInfo().getShareTitle());
		assertTrue(FlashSaleManager.Instance.getShareInfo().getShareURL().startsWith(device.server.getAddress()));
	}

	@Test
	public void couponsListAndAnExchangeCodeAddsItsCouponOnce() {
		CouponActivity coupons = (CouponActivity) device.launch(new Intent(app, CouponActivity.class));
		// The empty view shows until a coupon exists.
		assertEquals(View.VISIBLE, device.view("empty").getVisibility());

		device.type("input_code_coupon", "20150101");
		device.click("confirm");
		assertEquals(View.GONE, device.view("empty").getVisibility());
		assertTrue(rows(coupons.listView.getRefreshableView()).containsAll(Arrays.asList("￥10", "满50元可用")));

		// The same code a second time is refused; the server and the screen each still hold one
		// coupon.
		device.type("input_code_coupon", "20150101");
		device.click("confirm");
		assertEquals("兑换码已使用过了", Device.latestToast());
		assertEquals(1, device.server.list("coupon").size());
		assertEquals(1, coupons.coupons.size());
	}
}
