/*
 * Lists salons under a search bar header, with a load-more footer, an area popup for business
 * districts, and city, district and nearby buttons. It keeps two result sets: browsed salons paged
 * by pageMark against totalCount, and search results paged by searchMark against searchTotal. The
 * searching flag tells which set is active. loadSalons, loadNearbySalons and searchSalons each
 * build a request with pre 20 and run a SalonListTask on TaskExecutor that reports to
 * SalonListHandler; listing passes type 2 and search passes type 1. The Baidu LocationClient is
 * configured and registered in onCreate, started in onResume, stopped in onPause and unregistered
 * in onDestroy, and its last known fix seeds latitude and longitude.
 */
package com.ralvaro.hair.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ListSalonRequest;
import com.ralvaro.hair.api.SalonItem;
import com.ralvaro.hair.api.SearchSalonRequest;
import com.ralvaro.hair.data.SalonListTask;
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

/**
 * 沙龙列表
 */
public class SalonListActivity extends BaseActivity implements View.OnClickListener {
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * Mark for the browse list; the nearby button resets it to 0 when it restarts the list.
	 */
	long pageMark = 0;
	
	/**
	 * Compared with salons.size() when search is cleared; starts at 0.
	 */
	long totalCount = 0;

	/**
	 * Set to 1 by loadNearbySalons and to 2 by loadSalons before the request is built.
	 */
	int orderType = 0;
	
	/**
	 * Current search text; the search button does nothing while it is empty, and the clear button
	 * resets it.
	 */
	String keyword = "";
	
	long searchMark = 0L;
	
	long searchTotal = 0L;
	
	List<SalonItem> salons = new ArrayList<SalonItem>();
	
	List<SalonItem> searchResults = new ArrayList<SalonItem>();
		
	private AreaPopup popup;
	
	private PullToRefreshListView listView = null;
	
	private Button cityButton = null;
	
	Button businessDistrictButton = null;
	
	private Button nearButton = null;
	
	Button searchButton = null;
	
	View loadingView = null;
	
	FooterView footerView = null;
	
	Button clearButton = null;
	
	private EditText searchEdit = null;
	
	private LocationClient locationClient = null;

	/**
	 * String forms of the last known fix; null until one is available, and passed as they are to
	 * the list requests.
	 */
	String latitude;
	
	String longitude;
	
	private LocationUpdateListener locationListener = null;
	
	private ProgressDialog progressDialog = null;
	
	/**
	 * Set to true when the nearby button finds no coordinates and opens the locating dialog.
	 */
	boolean locating = false;
	
	SalonListAdapter adapter = null;
	
	String lastKeyword = ""; 
	
	long businessDistrictId = 0;
	
	long regionId = -3L;
	
	/**
	 * True once searchSalons runs; loadSalons, loadNearbySalons and the clear button set it back
	 * to false.
	 */
	boolean searching = false;
	
	private Handler handler = new SalonListHandler(this);
	
	private PopupListener popupListener = new RegionPopupListener(this);

	/**
	 * Case-insensitive prefix match over the loaded browse list, e.g. "ab" matches "Abc" but not
	 * "Cab". A null snippet returns an empty list, and an empty snippet matches every salon with a
	 * non-null name. Lowercasing uses the default locale.
	 */
	final List<SalonItem> filterSalons(String snippet) {
		
		List<SalonItem> results = new ArrayList<SalonItem>();
		if(snippet != null) {
			String query = snippet.toLowerCase();
			for(SalonItem seed : this.salons) {
				if(seed != null) {
					if(seed.getSalonName() != null) {
						String seedName = seed.getSalonName().toLowerCase();
						if(seedName.startsWith(query)) {
							results.add(seed);
						}
					}
				}
			}
		}
		return results;
	}

	private void initViews() {
		setContentView(R.layout.salon_list);
		this.loadingView = findViewById(R.id.layout_salon_loading);
		
		listView = (PullToRefreshListView) findViewById(R.id.salonlist_listview);
		cityButton = (Button) findViewById(R.id.btn_salon_city);
		businessDistrictButton = (Button) findViewById(R.id.btn_salon_business_district);
		nearButton = (Button) findViewById(R.id.btn_salon_near);		
		
		// Pull-to-refresh is turned off; more rows come only through the footer's
		// LoadMoreClickListener.
		listView.setMode(Mode.DISABLED);
		View headerView = View.inflate(this, R.layout.search_bar, null);
		searchButton = (Button) headerView.findViewById(R.id.search_stylist_btn);
		clearButton = (Button) headerView.findViewById(R.id.search_clear_btn);
		clearButton.setVisibility(View.GONE);
		searchEdit = (EditText) headerView.findViewById(R.id.stylist_search_edittext);		
		searchEdit.setHint(R.string.search_salon_hint);
		// Search bar and footer are attached before setAdapter, which older ListView versions
		// require.
		listView.getRefreshableView().addHeaderView(headerView);
		
		footerView = new FooterView(this);
		footerView.setState(2);
		footerView.setOnClickListener(new LoadMoreClickListener(this));
		listView.getRefreshableView().addFooterView(footerView);
		
		adapter = new SalonListAdapter(this);
		listView.setAdapter(adapter);
		
		// Offline, the first load only shows a toast, so the loading view is hidden instead of
		// staying visible.
		if(!NetworkUtil.isNetworkAvailable(this)) {
			loadingView.setVisibility(View.GONE);
		}
		
		popup = new AreaPopup(this, popupListener, 3);
	}
	
	/**
	 * Region and district come in as arguments so callers can request another area; latitude and
	 * longitude are sent even while still null.
	 */
	final void loadSalons(long regionId, long businessDistrictId)  {
		orderType = 2;
		searching = false;
		if(NetworkUtil.isNetworkAvailable(this)) {
			ListSalonRequest req = new ListSalonRequest.Builder()
				.setMark(pageMark).setPre(20)
				.setOrderType(orderType)
				.setBusinessDistrictId(businessDistrictId)
				.setRegionId(regionId)
				.setLatitude(latitude)
				.setLongitude(longitude).create();
			TaskExecutor.getInstance().execute(new RequestJob(
					new SalonListTask(this, handler, req, 2)));			
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);			
		}		
	}
	
	private void bindListeners() {
		cityButton.setOnClickListener(this);
		businessDistrictButton.setOnClickListener(this);
		nearButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);		
		clearButton.setOnClickListener(this);
		
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	private void configureLocation() {
		// Must run after onCreate assigns locationClient, because the options are applied to it at
		// the end.
		LocationClientOption option = new LocationClientOption();
	    option.setOpenGps(false);//是否打开gps
	    option.setAddrType("all");//返回的定位结果包含地址信息
	    option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
	    option.setScanSpan(30000);//设置发起定位请求的间隔时间为30000ms
	    option.disableCache(true);//禁止启用缓存定位
	    option.setPoiNumber(5);	//最多返回POI个数	
	    option.setPoiDistance(1000); //poi查询距离		
	    option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息	
	    option.setPriority(2);
	    locationClient.setLocOption(option);
	}
	
	/**
	 * Uses the keyword field and searchMark; the trailing 1 sets it apart from the list requests,
	 * which pass 2.
	 */
	final void searchSalons() {
		searching = true;
		if(NetworkUtil.isNetworkAvailable(this)) {
			SearchSalonRequest req = new SearchSalonRequest.Builder(keyword)
					.setMark(searchMark).setPre(20)
					.create();
			TaskExecutor.getInstance().execute(new RequestJob(
					new SalonListTask(this, handler, req, 1)));					
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);
		}
	}
	
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);  
		// HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED.
		if(searchEdit != null) {
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		
		// The listener is registered and the options set here, before onResume starts the client.
		locationClient = LocationManagerHolder.getInstance(this).getLocationClient();
		locationListener = new LocationUpdateListener(this);		
		locationClient.registerLocationListener(locationListener);
		configureLocation();
		
		// A cached fix lets the first load include coordinates; without one, latitude and
		// longitude stay null.
		BDLocation location = locationClient.getLastKnownLocation();
		if (location != null) {
			latitude = String.valueOf(location.getLatitude());
			longitude =  String.valueOf(location.getLongitude());
		}
		
		loadSalons(this.regionId, this.businessDistrictId);
	}
	
	/**
	 * Same paging and size as loadSalons but with no region or district, ordered by type 1 with
	 * the current coordinates.
	 */
	final void loadNearbySalons() {		
		orderType = 1;
		searching = false;		
		if(NetworkUtil.isNetworkAvailable(this)) {
			ListSalonRequest req = new ListSalonRequest.Builder()
				.setMark(pageMark).setPre(20)
				.setOrderType(orderType)
				.setLatitude(latitude)
				.setLongitude(longitude).create();
			TaskExecutor.getInstance().execute(new RequestJob(
					new SalonListTask(this, handler, req, 2)));					
		} else {
			ToastUtil.show(this, R.string.network_not_avilable);			
		}				
	}		
	
	final void dismissProgress() {
		// The field keeps the reference after dismissal; nothing here sets it back to null.
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.btn_salon_city: {
				// The city button only shows a toast.
				ToastUtil.show(this, R.string.other_region_unavailable);
				break;
			}
			case R.id.btn_salon_near: {
				// Restarting nearby mode resets the district label, footer and paging, and empties
				// both the list and the adapter before the loading view shows.
				businessDistrictButton.setText(R.string.stylist_business_district);
				footerView.setState(2);
				
				this.orderType = 1;
				
				this.pageMark = 0L;
				this.salons.clear();
				this.adapter.setSalons(null);
				this.adapter.notifyDataSetChanged();
				this.loadingView.setVisibility(View.VISIBLE);
				
				// Without coordinates no request is sent here; a cancelable progress dialog
				// appears and locating is set to true.
				if(latitude == null || longitude == null) {
					progressDialog = ProgressDialog.show(this, null, getString(R.string.stylist_locating_hint), true, true);
					progressDialog.show();
					locating = true;					
				} else {
					loadNearbySalons();
				}
				break;
			}
			case R.id.btn_salon_business_district: {
				// Kept selected while the area popup is shown against this button.
				businessDistrictButton.setSelected(true);
				popup.show(businessDistrictButton);
				break;
			}
			case R.id.search_stylist_btn: {
				// An empty keyword ignores the tap; otherwise the search restarts from searchMark
				// 0 with cleared results.
				if(!TextUtils.isEmpty(keyword)) {
					hideKeyboard();					
					footerView.setState(2);
					
					this.searchMark = 0L;
					searchResults.clear();
					loadingView.setVisibility(View.VISIBLE);
					searchSalons();					
				}
				break;
			}
			case R.id.search_clear_btn: {
				this.keyword = "";
				searchEdit.setText("");
				searchButton.setEnabled(false);
				
				this.searching = false;
				// Footer state follows browse progress: with 20 of 45 salons loaded it becomes 0,
				// and with 45 of 45, or 0 of 0 before any result, it becomes 2.
				if(this.salons.size() >= this.totalCount) { // all be loaded
					footerView.setState(2);
				} else {
					footerView.setState(0);
				}				
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// popup is created in initViews, so it is always set by the time onDestroy runs.
		this.popup.dismiss();
		if(locationClient != null && locationListener != null) {
			locationClient.unRegisterLocationListener(locationListener);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping here and restarting in onResume limits location requests to the time the screen
		// is in the foreground.
		if(locationClient != null) {
			locationClient.stop();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(locationClient != null && !locationClient.isStarted()) {
			locationClient.start();
		}
	}
}
