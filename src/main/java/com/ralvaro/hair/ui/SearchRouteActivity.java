/*
 * Shows a route to a destination handed over in a SearchRouteDatas parcel. onCreate first sets up
 * the map manager and an MKSearch bound to a RouteSearchListener and reads the destination, then
 * builds the layout and a LocationClient that feeds a RouteLocationListener; both listeners
 * receive this activity. showRoute copies the destination into routeParams, adds a RouteFragment
 * to the route_wrapper container and hides the progress view. The map manager and location client
 * are started in onResume and stopped in onPause, and the paused flag follows that cycle: it turns
 * true in onPause and onDestroy and false in onResume.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.MKSearch;
import com.ralvaro.hair.R;
import com.ralvaro.hair.model.map.LocationManagerHolder;
import com.ralvaro.hair.model.map.RouteFragment;
import com.ralvaro.hair.model.map.RouteParams;
import com.ralvaro.hair.model.map.SearchRouteDatas;

/**
 * 路径规划的Activity
 */
public class SearchRouteActivity extends SherlockBaseActivity {
	/**
	 * Destination data. onCreate finishes the activity when this is still null after initMap, so
	 * later methods such as showRoute read it without a check.
	 */
	SearchRouteDatas routeDatas;
	MKSearch search;
	/**
	 * Shared by every showRoute call; only its destination fields are written here.
	 */
	RouteParams routeParams = new RouteParams();
    /**
     * activity是否已暂停或销毁
     */
	boolean paused = false;
	private RouteLocationListener locationListener;
	private BMapManager mapManager;
	private LocationClient locationClient;
	private ViewGroup progressView;
	private RouteFragment routeFragment;
	private FragmentManager fragmentManager;

    /**
     * 初始化actionbar
     */
	private void initActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}
	
	/**
	 * Passes the data under the same "searchRouteData" key that initMap reads and
	 * onSaveInstanceState writes.
	 */
	public static void start(Activity ctx, SearchRouteDatas datas) {
		Intent intent = new Intent(ctx, SearchRouteActivity.class);
		intent.putExtra("searchRouteData", datas);
		ctx.startActivity(intent);
	}

    /**
     * 初始化地图数据
     */
	private void initMap(Bundle savedInstanceState) {
		// Prefers the map manager shared through LocationManagerHolder. A new one is created and
		// initialised only when the holder has none, and onDestroy destroys only such a privately
		// made one.
		mapManager = LocationManagerHolder.getInstance(getApplicationContext()).getMapManager();
        if(mapManager==null) {
            mapManager = new BMapManager(getApplicationContext());
            mapManager.init("YOUR_BAIDU_MAP_KEY", null);
        }
        // The search is bound to the map manager, so it is created only after the manager is
        // resolved.
        search = new MKSearch();
        search.init(mapManager, new RouteSearchListener(this));
        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        if (intent != null &&  intent.getParcelableExtra("searchRouteData") != null) {
        	routeDatas = (SearchRouteDatas)intent.getParcelableExtra("searchRouteData");
        }
        // Saved state is read after the intent, so on recreation the saved parcel replaces the
        // intent's one.
        if (savedInstanceState != null 
        		&& savedInstanceState.containsKey("searchRouteData")) {
        	routeDatas = (SearchRouteDatas)savedInstanceState.getParcelable("searchRouteData");
        }
	}

    /**
     * 初始化view
     */
    private void initViews() {
        setContentView(R.layout.serach_route_activity);
        progressView = (ViewGroup)findViewById(R.id.progressing_id);
    }

    /**
     * 地理位置信息
     */
    private void initLocation()  {
        locationListener = new RouteLocationListener(this);
        setupLocationClient();
        // setupLocationClient must run first, since it creates the client this registers on;
        // updates begin only when onResume calls start.
        locationClient.registerLocationListener(locationListener);
    }
	
	private void setupLocationClient() {
		locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		// Turns GPS on and asks for the full address, bd09ll coordinates, no cache, and up to five
		// points of interest with extra info and a POI distance of 1000. None of this applies
		// until setLocOption below.
		option.setOpenGps(true);
	    option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setScanSpan(100);
        option.disableCache(true);
        option.setPoiNumber(5);
        option.setPoiDistance(1000);
        option.setPoiExtraInfo(true);
	    locationClient.setLocOption(option);
	}
	
    /**
     * 显示路径Fragment并隐藏进度条
     */
	final void showRoute() {
		// Needs routeDatas, progressView and fragmentManager, which exist only once onCreate has
		// passed its null check; each call creates and adds a new fragment.
		routeParams.destAddress = routeDatas.destAddress;
		routeParams.destLatitude = routeDatas.destLatitude;
		routeParams.destLongitude = routeDatas.destLongtitude;
		routeFragment = new RouteFragment(routeParams);
		FragmentTransaction trans = fragmentManager.beginTransaction();
		trans.add(R.id.route_wrapper, routeFragment);
		trans.commit();
		// The progress view is hidden only after the fragment transaction has been committed.
		progressView.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initMap runs before the null check because it is where routeDatas is read from the
		// intent or saved state. When there is no destination, the activity finishes before any
		// view or location setup.
		initMap(savedInstanceState);
        if (routeDatas == null) {
        	finish();
        	return;
        }
		
		initActionBar();
		initViews();
        initLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationClient != null) {
			locationClient.stop();
		}
		// A manager shared through LocationManagerHolder is left running; only one created in
		// initMap is destroyed.
		if (mapManager != null && mapManager != LocationManagerHolder.getInstance(getApplicationContext()).getMapManager()) {
			mapManager.destroy();
		}
		paused = true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including home, closes the screen.
        finish();
        return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mapManager != null) {
            mapManager.stop();
        }
        if (locationClient != null) {
        	locationClient.stop();
        }
        paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
        if (mapManager != null) {
            mapManager.start();
        }

        // Location updates restart on every resume and are stopped in onPause and onDestroy.
        if (locationClient != null) {
        	locationClient.start();
        }
        paused = false;
	}


    /**
     * 保存路径数据
     */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        // Keeps the destination so initMap can restore it after the activity is recreated.
        outState.putParcelable("searchRouteData", routeDatas);
	}

}
