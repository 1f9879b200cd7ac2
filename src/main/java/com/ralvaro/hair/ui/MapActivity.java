/*
 * Shows a map for one destination. Callers launch it through start with a longitude, latitude and
 * address, and restoreLocation reads them back from the intent or from saved state. onCreate
 * finishes at once unless both coordinates are positive. On first creation it adds a MapFragment
 * that carries the same values as arguments, and on every creation that goes ahead it places a
 * route button on the right of the action bar. Options-menu clicks go to handlers that other code
 * registers in a static set through addMenuHandler and removeMenuHandler; the set is emptied when
 * the activity is created and when it is destroyed.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.map.MapFragment;

import java.util.HashSet;

public class MapActivity extends SherlockBaseActivity {

	/**
	 * Destination coordinates and address; restoreLocation fills them and onSaveInstanceState
	 * writes them back under the same extra keys.
	 */
	double latitude;
	double longitude;
	String destAddress;
	
	private MapFragment mapFragment;
	private ActionBar actionBar;
	
	private FragmentManager fragmentManager;
	// 记录只是为了更好的管理，不由Activity 来添加进去，即要自己来删除
	private static HashSet<MenuItemHandler> menuItemHandlers = new HashSet<MenuItemHandler>();
	
	private void setupActionBar() {
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);

			// Only the custom-view bit is in the mask, so the home and up flags set just above are
			// left as they are.
			actionBar.setDisplayOptions(
					ActionBar.DISPLAY_SHOW_CUSTOM,
					ActionBar.DISPLAY_SHOW_CUSTOM);
			// Wraps the button to its own size and pins it to the right edge, centered vertically,
			// inset by a dimension resource.
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
			lp.rightMargin = getResources().getDimensionPixelOffset(
					R.dimen.look_routes_menu_margin_right);
			actionBar.setCustomView(createRouteButton(), lp);
		}
	}
	
	/**
	 * The three extra keys written here, including the spelling "extraLongtitude", must match
	 * those read in restoreLocation and written in onSaveInstanceState.
	 */
	public static void start(Activity activity, double longtitude, double latitude, String destAddress) {
		Intent intent = new Intent(activity, MapActivity.class);
		intent.putExtra("extraLongtitude", longtitude);
		intent.putExtra("extraLatitude", latitude);
		intent.putExtra("extraDestAddress", destAddress);
		activity.startActivity(intent);
	}
	
	public static void addMenuHandler(MenuItemHandler handler) {
		menuItemHandlers.add(handler);
	}
	
	/**
	 * Intent values are taken only when both are positive, and a saved bundle holding both
	 * coordinate keys then overwrites them. The result is true only if the final pair is positive,
	 * so a latitude of 0 or a longitude of -73.9 makes onCreate finish the activity.
	 */
	private boolean restoreLocation(Bundle instanceState) {
		// 先从intent 里面获取，保存的状态会覆盖它
		Intent intent = getIntent();
		if (intent != null 
				&& intent.getDoubleExtra("extraLatitude", -1) > 0 
				&& intent.getDoubleExtra("extraLongtitude", -1) > 0) {
			latitude = intent.getDoubleExtra("extraLatitude", -1);
			longitude = intent.getDoubleExtra("extraLongtitude", -1);
			destAddress = intent.getStringExtra("extraDestAddress");
		}
		
		if (instanceState != null && instanceState.containsKey("extraLatitude")
				&& instanceState.containsKey("extraLongtitude")) {
			latitude = instanceState.getDouble("extraLatitude");
			longitude = instanceState.getDouble("extraLongtitude");
			destAddress = instanceState.getString("extraDestAddress");
		}
		
		return (latitude > 0 && longitude > 0);
	}
	
	private ImageView createRouteButton() {
		ImageView routesButton = new ImageView(getApplicationContext());
		routesButton.setBackgroundResource(R.drawable.look_routes);
		routesButton.setOnClickListener(new MapRouteClickListener(this));
		return routesButton;
	}
	
	public static void removeMenuHandler(MenuItemHandler handler) {
		menuItemHandlers.remove(handler);
	}
	
	/**
	 * Called only on first creation; after recreation the fragment manager brings back the
	 * fragment it already holds, and adding here again would put a second MapFragment in the
	 * wrapper.
	 */
	private void setupMapFragment() {
		setContentView(R.layout.map_location);
		mapFragment = new MapFragment();
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The fragment gets its coordinates and address as arguments, under the same keys the
		// activity uses.
		Bundle bundle = new Bundle();
		bundle.putDouble("extraLatitude", latitude);
		bundle.putDouble("extraLongtitude", longitude);
		bundle.putString("extraDestAddress", destAddress);
		mapFragment.setArguments(bundle);
		transaction.add(R.id.map_wrapper, mapFragment);
		transaction.commit();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a positive coordinate pair there is nothing to show, so the activity ends before
		// any content view is set.
		if (!restoreLocation(savedInstanceState)) {
			finish();
			return;
		}
		
		// Handlers registered while an earlier instance was alive are dropped, so only handlers
		// added for this instance receive its clicks.
		if (menuItemHandlers != null) {
			menuItemHandlers.clear();
		}
		
		if (savedInstanceState == null) {
			setupMapFragment();
		} else {
			longitude = savedInstanceState.getDouble("extraLongtitude");
			latitude = savedInstanceState.getDouble("extraLatitude");
		}
		
		setupActionBar();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		menuItemHandlers.clear();
	}
	
	/**
	 * Offers the item to each registered handler in the set's unspecified iteration order and
	 * stops at the first that returns true; any item no handler claims, including the up button,
	 * finishes the activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (menuItemHandlers != null) {
			for (MenuItemHandler handler : menuItemHandlers) {
				if(handler.handleMenuItem(item)) {
					return true;
				}
			}
			finish();
			return true;
		} else {
			finish();
			return true;
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState !=null) {
			latitude = savedInstanceState.getDouble("extraLatitude");
			longitude = savedInstanceState.getDouble("extraLongtitude");
			destAddress = savedInstanceState.getString("extraDestAddress");
		}
	}
	
	/**
	 * These keys match the intent keys, so restoreLocation's bundle check picks the saved values
	 * up on recreation and they win over the intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putDouble("extraLatitude", latitude);
		outState.putDouble("extraLongtitude", longitude);
		outState.putString("extraDestAddress", destAddress);
	}
}
