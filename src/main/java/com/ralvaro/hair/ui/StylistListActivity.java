/*
 * Shows a pull-to-refresh list of hair stylists that can be filled three ways: by region and
 * business district (the initial load), by nearness to the device's Baidu location, or by a
 * keyword search. Each load builds an API request and runs a SearchStylistRequestTask on the
 * shared TaskExecutor, with results coming back through the activity's handler. The tasks are
 * tagged 1 for search and 2 for listing. Paging state (mark, searchMark), the keyword and the
 * searching flag are fields shared with package-level helper classes, which is why many of them
 * are not private. The location client is registered in onCreate, started in onResume, stopped in
 * onPause and unregistered in onDestroy.
 */
package com.ralvaro.hair.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.ListHairStylistRequest;
import com.ralvaro.hair.api.SearchHairStylistRequest;
import com.ralvaro.hair.logic.SearchStylistRequestTask;
import com.ralvaro.hair.logic.StylistListAdapter;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.model.map.LocationManagerHolder;
import com.ralvaro.hair.ui.view.AreaPopup;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.PopupListener;
import com.ralvaro.hair.util.NetworkUtil;
import com.ralvaro.hair.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StylistListActivity extends BaseActivity implements OnClickListener {
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	long mark = 0;
	
	// 理发店理发师数量
	long totalCount = 0;
	int orderType = 0;
	String keyword = "";
	long searchMark = 0;
	long regionMark = 0;
	/**
	 * Handed to every request task, so results from every load path come back through this
	 * HandlerCallback.
	 */
	private Handler handler = new HandlerCallback(this);
	
	/**
	 * Stylists loaded by the region or nearby listing; filterByName searches only this list, not
	 * the server.
	 */
	List<HairStylistInfoItem> stylists = new ArrayList<HairStylistInfoItem>();
	List<HairStylistInfoItem> searchResults = new ArrayList<HairStylistInfoItem>();
	private PullToRefreshListView stylistListView = null;
	private Button cityButton = null;
	Button businessDistrictButton = null;
	private Button nearButton = null;
	Button searchButton = null;
	View loadingView = null;
	FooterView footerView = null;
	Button clearButton = null;
	
	private EditText searchEditText = null;
	
	String latitude;
	String longitude;
	
	private LocationClient locationClient = null;
	private LocationListener locationListener = null;
	
	private ProgressDialog progressDialog = null;
	boolean locating = false;
	
	StylistListAdapter adapter = null;
	String otherCityText = "";
	long businessDistrictId = 0;
	/**
	 * Initial region passed to the first loadStylists call in onCreate.
	 */
	long regionId = -3L;
	
	boolean searching = false;
	private AreaPopup districtPopup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
		bindListeners();
		
		// The client comes from a shared holder, so this activity only registers its own listener
		// and must unregister it in onDestroy.
		locationClient = LocationManagerHolder.getInstance(this).getLocationClient();
		locationListener = new LocationListener(this);
		locationClient.registerLocationListener(locationListener);
        
		configureLocation();
		
        // Seeds the coordinates from the last known fix so the first region request can carry
        // them; if there is no fix, both stay null.
        BDLocation location = locationClient.getLastKnownLocation();
        
        if (location != null) {
        	latitude = String.valueOf(location.getLatitude());
        	longitude = String.valueOf(location.getLongitude());
        }
		
		loadStylists(regionId, businessDistrictId);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		districtPopup.dismiss();
		
		if (locationClient != null && locationListener != null) {
			locationClient.unRegisterLocationListener(locationListener);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (locationClient != null) {
			locationClient.stop();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
	}
	
	private void initViews() {
		this.setContentView(R.layout.stylist_list);
		
		loadingView = findViewById(R.id.layout_stylist_loading);
		
		stylistListView = (PullToRefreshListView) findViewById(R.id.stylist_listview);
		
		cityButton = (Button) findViewById(R.id.btn_stylist_city);
		businessDistrictButton = (Button) findViewById(R.id.btn_stylist_business_district);
		nearButton = (Button) findViewById(R.id.btn_stylist_near);
		
		// Pull gestures are turned off; more rows are requested by clicking the footer view.
		stylistListView.setMode(Mode.DISABLED);
		
		View searchBar = View.inflate(this, R.layout.search_bar, null);
		searchButton = (Button) searchBar.findViewById(R.id.search_stylist_btn);
		clearButton = (Button) searchBar.findViewById(R.id.search_clear_btn);
		clearButton.setVisibility(View.GONE);
		
		searchEditText = (EditText) searchBar.findViewById(R.id.stylist_search_edittext);
		
		// The search bar is added as a list header, so it scrolls with the rows instead of staying
		// fixed.
		stylistListView.getRefreshableView().addHeaderView(searchBar);
		
		footerView = new FooterView(this);
		footerView.setState(2);
		footerView.setOnClickListener(new FooterClickListener(this));
		stylistListView.getRefreshableView().addFooterView(footerView);
		
		adapter = new StylistListAdapter(this);
		stylistListView.setAdapter(adapter);
		
		// Offline, the spinner is hidden at once, because loadStylists will only show a toast.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			loadingView.setVisibility(View.GONE);
		}

		districtPopup = new AreaPopup(this, popupListener, 2);
	}
	
	private void bindListeners() {
		cityButton.setOnClickListener(this);
		businessDistrictButton.setOnClickListener(this);
		nearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		searchEditText.addTextChangedListener(new StylistListSearchTextWatcher(this));
	}
	
	/**
	 * Case-insensitive prefix match on user names over the loaded stylists, for example "an"
	 * matches "Anna" but not "Dan". A null name gives an empty list, and items with no user name
	 * are skipped. Lowercasing uses the default locale.
	 */
	final List<HairStylistInfoItem> filterByName(String name) {
		List<HairStylistInfoItem> result = new ArrayList<HairStylistInfoItem>();
		
		if (name != null) {
			name = name.toLowerCase();
			
			for (HairStylistInfoItem item : stylists) {
				if (item != null && item.getUserName() != null && item.getUserName().toLowerCase().startsWith(name)) {
					result.add(item);
				}
			}
		}
		
		return result;
	}
	
	private PopupListener popupListener = new PopupCallback(this);

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// 搜索
		case R.id.search_stylist_btn:
			// An empty keyword does nothing. Otherwise searchMark and searchResults are reset so
			// the search starts from the first page.
			if (!TextUtils.isEmpty(keyword)) {
				hideKeyboard();
				
				footerView.setState(2);
		        searchMark = 0;
		        searchResults.clear();
		        loadingView.setVisibility(View.VISIBLE);
				searchStylists();
			}
		    break;
		// 清空搜索
		case R.id.search_clear_btn:
			keyword = "";
			searchEditText.setText("");
			searchButton.setEnabled(false);
			searching = false;
			
			// Only the footer changes here; the stylist list is not reloaded, since stylists still
			// holds the last listing.
			if (stylists.size() < totalCount) {
				footerView.setState(0);
			} else {
				footerView.setState(2);
			}
			break;
		// 城市
		case R.id.btn_stylist_city:
			ToastUtil.show(this, R.string.other_region_unavailable);
			break;
		// 附近
		case R.id.btn_stylist_near:
			businessDistrictButton.setText(R.string.stylist_business_district);
			footerView.setState(2);
			
			// Switching to nearby ordering drops all loaded rows and resets mark, so paging starts
			// over.
			orderType = 1;
			mark = 0;
			stylists.clear();
			adapter.setData(null);
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.VISIBLE);
			
			// With no coordinates, no request is sent here; a cancelable progress dialog is shown
			// and locating is set to true instead.
			if (latitude == null || longitude == null) {
				progressDialog = ProgressDialog.show(
				        this, null, getString(R.string.stylist_locating_hint), true, true);
				progressDialog.show();
				locating = true;
			} else {
				loadNearbyStylists();
			}
			break;
			
		case R.id.btn_stylist_business_district:
			businessDistrictButton.setSelected(true);
			districtPopup.show(businessDistrictButton);
			break;
		}
	}
	
	private void configureLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setScanSpan(30000);// 设置发起定位请求的间隔时间为30000ms
		option.disableCache(true);// 禁止启用缓存定位
		option.setPoiNumber(5);	// 最多返回POI个数	
		option.setPoiDistance(1000);	// poi查询距离		
		option.setPoiExtraInfo(true);	//是否需要POI的电话和地址等详细信息	
		option.setPriority(2);
		locationClient.setLocOption(option);
	}
	
	/**
	 * Sends searchMark and keyword with pre set to 20. The searching flag stays true until a
	 * listing load clears it.
	 */
	final void searchStylists() {
		searching = true;

		if (NetworkUtil.isNetworkAvailable(this)) {
			
			SearchHairStylistRequest request = new SearchHairStylistRequest.Builder(keyword).setMark(searchMark).setPre(20).create();
			
			TaskExecutor.getInstance().execute(new RequestJob(new SearchStylistRequestTask(StylistListActivity.this, handler, request, 1)));
		} else {
			ToastUtil.show(StylistListActivity.this, R.string.network_not_avilable);
			loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends region, district and coordinates with orderType 2, continuing from the current mark.
	 * Listing tasks use tag 2, like the nearby load.
	 */
	final void loadStylists(long regionId, long businessDistrictId) {
		orderType = 2;
		
		searching = false;
		
		if (NetworkUtil.isNetworkAvailable(this)) {
			ListHairStylistRequest request = new ListHairStylistRequest.Builder()
			.setMark(mark).setPre(20).setOrderType(orderType)
			.setBusinessDistrictId(businessDistrictId).setRegionId(regionId)
			.setLatitude(latitude).setLongitude(longitude)
			.create();
			TaskExecutor.getInstance().execute(
					new RequestJob(new SearchStylistRequestTask(
							StylistListActivity.this, handler, request, 2)));
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
			loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Like loadStylists but with orderType 1 and no region or district, so the coordinates alone
	 * select the stylists.
	 */
	final void loadNearbyStylists() {
		orderType = 1;
		
		searching = false;
		
		if (NetworkUtil.isNetworkAvailable(this)) {
			ListHairStylistRequest request = new ListHairStylistRequest.Builder()
			.setMark(mark).setPre(20).setOrderType(orderType)
			.setLatitude(latitude).setLongitude(longitude)
			.create();
			TaskExecutor.getInstance().execute(
					new RequestJob(new SearchStylistRequestTask(
							StylistListActivity.this, handler, request, 2)));
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
			loadingView.setVisibility(View.GONE);
		}
	}
	
	private void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(searchEditText != null) {
			manager.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * progressDialog stays null until the nearby button is pressed without coordinates, hence the
	 * check.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
