package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralvaro.hair.Device;
import com.ralvaro.hair.api.CheckLoginRequest;
import com.ralvaro.hair.api.CheckLoginResponse;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Salons, reservations, the region picker and the map and route screens. */
@RunWith(RobolectricTestRunner.class)
public class SalonTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
	}

	@After
	public void tearDown() {
		device.close();
	}

	private void login(String name) throws Exception {
		CheckLoginResponse login = HttpClient.getInstance(RuntimeEnvironment.getApplication())
				.execute(new CheckLoginRequest.Builder("pw", name).setUsername(name).create(), CheckLoginResponse.class);
		UserPreferences.getInstance().saveDetailInfo(login.getUserInfo());
	}

	/** The rows of the list with this id name, as the list makes them when scrolled to. */
	private List<View> rows(String listId) {
		View view = device.view(listId);
		ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
		List<View> rows = new ArrayList<View>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	/** What each row of the list shows in its view with this id name ("" for the row itself). */
	private List<String> texts(String listId, String idName) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(listId)) {
			View view = idName.isEmpty() ? row : row.findViewById(row.getResources().getIdentifier(idName, "id", row.getContext().getPackageName()));
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	/** Taps the row of the list that shows this text. */
	private void tap(String listId, String idName, String text) {
		rows(listId).get(texts(listId, idName).indexOf(text)).performClick();
		device.settle();
	}

	@Test
	public void salonListShowsTheSeededSalonsAndFiltersByDistrict() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonListActivity.class));
		assertEquals(Arrays.asList("潮流发艺", "剪艺沙龙"), texts("salonlist_listview", "salon_item_name"));

		device.click("btn_salon_business_district");
		ListView districts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("徐汇区", districts.getAdapter().getItem(1));
		districts.performItemClick(null, 1, 1);
		device.settle();
		assertEquals(Arrays.asList("潮流发艺"), texts("salonlist_listview", "salon_item_name"));
		assertEquals("徐汇区", ((TextView) device.view("btn_salon_business_district")).getText().toString());
	}

	@Test
	public void aTappedSalonOpensWithItsStylists() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonListActivity.class));
		tap("salonlist_listview", "salon_item_name", "剪艺沙龙");
		assertTrue(device.current() instanceof SalonActivity);
		assertEquals("剪艺沙龙", ((TextView) device.view("salon_header_salon_name")).getText().toString());
		assertEquals(Arrays.asList("小林发型师", "阿美造型"), texts("salon_stylist_list", "salon_stylist_name"));
	}

	@Test
	public void aUserReservesAStylistSeesTheReservationAndCancelsIt() throws Exception {
		login("guest");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonActivity.class).putExtra("salon_id", 11L));
		tap("salon_stylist_list", "salon_stylist_name", "小林发型师");
		device.click("hair_stylist_profile_reserve");
		assertTrue(device.current() instanceof ReservationActivity);
		device.type("reserva_name_edittext", "张三");
		device.type("reserva_phone_edittext", "13800001111");
		device.click("reserva_btn");

		assertTrue(device.current() instanceof ReservationRecordListActivity);
		assertEquals(1, device.server.list("reservation").size());
		assertEquals(Arrays.asList("小林发型师"), texts("reservation_list_listview", "reservation_item_stylist_name"));
		assertEquals(Arrays.asList("未确认"), texts("reservation_list_listview", "reservation_item_status"));

		tap("reservation_list_listview", "reservation_item_stylist_name", "小林发型师");
		assertTrue(device.current() instanceof ReservationDetailActivity);
		assertEquals("未确认", ((TextView) device.view("reservation_status")).getText().toString());
		device.click("btn_cancel");
		assertEquals(9999, device.server.list("reservation").get(0).getIntValue("status"));
		assertEquals("失效", ((TextView) device.view("reservation_status")).getText().toString());
		device.back();
		assertEquals(Arrays.asList("失效"), texts("reservation_list_listview", "reservation_item_status"));
		device.back();
		assertTrue(device.current() instanceof HairStylistProfileActivity);
	}

	@Test
	public void theRegionPickerListsRegionsAndReturnsTheChosenOne() throws Exception {
		login("guest");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class));
		device.click("user_region");
		assertTrue(device.current() instanceof PickRegionActivity);
		tap("province_listview", "", "上海市");
		tap("city_listview", "", "上海市");
		assertEquals(Arrays.asList("静安区", "徐汇区", "浦东新区"), texts("district_listview", ""));
		tap("district_listview", "", "徐汇区");
		assertTrue(device.current() instanceof ModifyUserInfoActivity);
		assertEquals("上海市 上海市 徐汇区", ((TextView) device.view("user_region")).getText().toString());
	}

	@Test
	public void mapAndRouteOpenWithoutALocation() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonActivity.class).putExtra("salon_id", 11L));
		device.click("salon_header_address");
		MapActivity map = (MapActivity) device.current();
		assertFalse(map.isFinishing());
		map.getSupportActionBar().getCustomView().performClick();
		device.settle();
		assertTrue(device.current() instanceof SearchRouteActivity);
		assertFalse(device.current().isFinishing());
		assertEquals(View.VISIBLE, device.view("progressing_id").getVisibility());
	}
}
