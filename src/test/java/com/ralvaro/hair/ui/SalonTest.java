/*
 * Exercises the salon screens through the Device helper: listing and filtering salons, opening a
 * salon and a stylist, booking and cancelling a reservation, picking a region, and the map and
 * route screens. Popups such as the district and service pickers are reached through Robolectric's
 * shadow of the application, which returns the latest PopupWindow so its list can be tapped. The
 * location test sets a last known GPS fix on the shadowed LocationManager before any screen opens,
 * so the nearby buttons and the route screen have a position. The other map test sets none and
 * checks the screens still open.
 */
package com.ralvaro.hair.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.ralvaro.hair.Device;
import com.ralvaro.hair.DeviceTestBase;
import com.ralvaro.hair.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Salons, reservations, the region picker and the map and route screens. */
@RunWith(RobolectricTestRunner.class)
public class SalonTest extends DeviceTestBase {

	@Test
	public void salonListShowsTheSeededSalonsAndFiltersByDistrict() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonListActivity.class));
		// Unfiltered, both seeded salons show, in this order.
		assertEquals(Arrays.asList("潮流发艺", "剪艺沙龙"), device.texts("salonlist_listview", "salon_item_name"));

		device.click("btn_salon_business_district");
		// The district picker opens as a popup whose content view is itself the ListView.
		ListView districts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The tap at index 1 below depends on this row being the expected district.
		assertEquals("徐汇区", districts.getAdapter().getItem(1));
		device.tapItem(districts, 1);
		assertEquals(Arrays.asList("潮流发艺"), device.texts("salonlist_listview", "salon_item_name"));
		// The filter button then shows the chosen district's name.
		assertEquals("徐汇区", device.text("btn_salon_business_district"));
	}

	@Test
	public void aTappedSalonOpensWithItsStylists() {
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonListActivity.class));
		device.tapRow("salonlist_listview", "salon_item_name", "剪艺沙龙");
		assertTrue(device.current() instanceof SalonActivity);
		assertEquals("剪艺沙龙", device.text("salon_header_salon_name"));
		assertEquals(Arrays.asList("小林发型师", "阿美造型"), device.texts("salon_stylist_list", "salon_stylist_name"));
	}

	@Test
	public void aUserReservesAStylistSeesTheReservationAndCancelsIt() throws Exception {
		device.login("guest");
		// Salon 11 is opened directly, and the stylist is reached from its stylist list.
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonActivity.class).putExtra("salon_id", 11L));
		device.tapRow("salon_stylist_list", "salon_stylist_name", "小林发型师");
		device.click("hair_stylist_profile_reserve");
		assertTrue(device.current() instanceof ReservationActivity);
		device.type("reserva_name_edittext", "张三");
		device.type("reserva_phone_edittext", "13800001111");
		device.click("reserva_btn");

		// Submitting lands on the record list, and the server holds exactly one reservation.
		assertTrue(device.current() instanceof ReservationRecordListActivity);
		assertEquals(1, device.server.list("reservation").size());
		assertEquals(Arrays.asList("小林发型师"), device.texts("reservation_list_listview", "reservation_item_stylist_name"));
		// A new reservation starts unconfirmed.
		assertEquals(Arrays.asList("未确认"), device.texts("reservation_list_listview", "reservation_item_status"));

		device.tapRow("reservation_list_listview", "reservation_item_stylist_name", "小林发型师");
		assertTrue(device.current() instanceof ReservationDetailActivity);
		assertEquals("未确认", device.text("reservation_status"));
		device.click("btn_cancel");
		// Cancelling sets the stored status to 9999, shown as the same label on the detail and,
		// after going back, in the list.
		assertEquals(9999, device.server.list("reservation").get(0).getIntValue("status"));
		assertEquals("失效", device.text("reservation_status"));
		device.back();
		assertEquals(Arrays.asList("失效"), device.texts("reservation_list_listview", "reservation_item_status"));
		// A second back returns to the stylist profile, so the reservation form is expected to be
		// gone from the back stack.
		device.back();
		assertTrue(device.current() instanceof HairStylistProfileActivity);
	}

	@Test
	public void aReservationIsPricedByTheChosenService() throws Exception {
		device.login("guest");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), HairStylistProfileActivity.class).putExtra("stylist_id", 1L));
		device.click("hair_stylist_profile_reserve");
		device.click("reserva_service_textview");
		// The service list sits inside the popup's content view, so it is found by R.id; item 1 is
		// the service priced 310.
		device.tapItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listview_reserva_service), 1);
		assertEquals("烫发（310元）", device.text("reserva_service_textview"));
		device.type("reserva_name_edittext", "张三");
		device.type("reserva_phone_edittext", "13800001111");
		device.click("reserva_btn");

		// The price is stored as the whole number 310 and shown in the list with two decimals.
		assertEquals(310, device.server.list("reservation").get(0).getIntValue("price"));
		assertEquals(Arrays.asList("¥310.00"), device.texts("reservation_list_listview", "reservation_item_price"));
	}

	@Test
	public void theRegionPickerListsRegionsAndReturnsTheChosenOne() throws Exception {
		device.login("guest");
		device.launch(new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class));
		device.click("user_region");
		assertTrue(device.current() instanceof PickRegionActivity);
		// Province, city, then district are tapped in turn, each list filling from the choice
		// before it.
		device.tapRow("province_listview", "", "上海市");
		device.tapRow("city_listview", "", "上海市");
		assertEquals(Arrays.asList("静安区", "徐汇区", "浦东新区"), device.texts("district_listview", ""));
		device.tapRow("district_listview", "", "徐汇区");
		assertTrue(device.current() instanceof ModifyUserInfoActivity);
		// The choice returns to ModifyUserInfoActivity as the three names joined by single spaces.
		assertEquals("上海市 上海市 徐汇区", device.text("user_region"));
	}

	@Test
	public void mapAndRouteOpenWithoutALocation() {
		// No location fix is set here, so the map and route screens must open without one.
		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonActivity.class).putExtra("salon_id", 11L));
		device.click("salon_header_address");
		MapActivity map = (MapActivity) device.current();
		assertFalse(map.isFinishing());
		// The action bar's custom view is what opens the route search.
		device.click(map.getSupportActionBar().getCustomView());
		assertTrue(device.current() instanceof SearchRouteActivity);
		assertFalse(device.current().isFinishing());
		// Without a position the route screen keeps its progress indicator visible.
		assertEquals(View.VISIBLE, device.view("progressing_id").getVisibility());
	}

	@Test
	public void withAFixNearbyListsByDistanceAndTheRouteShows() {
		// A GPS fix stamped with the current time is set before any screen opens, so every screen
		// after it can read it as the last known location.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2304);
		fix.setLongitude(121.4737);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonListActivity.class));
		device.click("btn_salon_near");
		// Sorted by distance from the fix, the salons come in the reverse of the unfiltered order.
		assertEquals(Arrays.asList("剪艺沙龙", "潮流发艺"), device.texts("salonlist_listview", "salon_item_name"));
		device.launch(new Intent(RuntimeEnvironment.getApplication(), StylistListActivity.class));
		device.click("btn_stylist_near");
		assertEquals(Arrays.asList("小林发型师", "阿美造型", "Tony老师"), device.texts("stylist_listview", "stylist_cell_name"));

		device.launch(new Intent(RuntimeEnvironment.getApplication(), SalonActivity.class).putExtra("salon_id", 12L));
		device.click("salon_header_address");
		// The map shows the salon's address with its coordinates on a second line.
		assertTrue(Device.texts(device.current().getWindow().getDecorView()).contains("徐汇区淮海中路200号\n31.205, 121.44"));
		device.click(((MapActivity) device.current()).getSupportActionBar().getCustomView());
		// With a fix the progress indicator is hidden and the route screen shows the same address
		// text.
		assertEquals(View.GONE, device.view("progressing_id").getVisibility());
		assertTrue(Device.texts(device.current().getWindow().getDecorView()).contains("徐汇区淮海中路200号\n31.205, 121.44"));
		// Made again when the phone turns, the route screen still shows its route.
		device.current().recreate();
		device.settle();
		assertTrue(Device.texts(device.current().getWindow().getDecorView()).contains("徐汇区淮海中路200号\n31.205, 121.44"));
	}
}
