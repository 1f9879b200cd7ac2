/*
 * Shows one salon's details, identified by the salon_id extra that start puts on the Intent.
 * onCreate reads that id, letting saved instance state override it. It then builds a header with
 * the photo pager and text rows into the stylist ListView, and loadSalonInfo hands a
 * GetSalonInfoRequest to SalonInfoCallback on TaskExecutor. bindSalon fills the header and stylist
 * adapter from a SalonItem, using the location client's last known fix for the distance row.
 * dialog holds one optional Dialog, which dismissDialog closes if showing and then releases.
 */
package com.ralvaro.hair.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.baidu.location.BDLocation;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetSalonInfoRequest;
import com.ralvaro.hair.api.GetSalonInfoRequest$Builder;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.SalonItem;
import com.ralvaro.hair.data.GeoHelper;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.model.map.LocationManagerHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalonActivity extends SherlockBaseActivity {
	
	private static final String TAG = SalonActivity.class.getSimpleName();
	
	/**
	 * Stays 0 when neither the Intent nor saved state carries salon_id.
	 */
	private long salonId = 0;
	
	private ViewPager picsPager;
	
	private TextView salonNameView;
	
	private TextView regionView;

	private TextView addressView;
	
	private TextView telView;
	
	private TextView distanceView;
	
	private ListView stylistList;
	
	TextView picCountView;
	
	SalonDataHandler dataHandler;
	
	Dialog dialog = null;
	
	View loadingView;

	private void initViews() {
		setContentView(R.layout.salon);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		this.loadingView = findViewById(R.id.salon_loading);
		
		// Inflated without a parent and added as the list header, so the salon details scroll
		// together with the stylist rows.
		View headerView = View.inflate(this, R.layout.salon_header, null);
		picsPager = (ViewPager) headerView.findViewById(R.id.salon_header_pics);
		salonNameView = (TextView) headerView.findViewById(R.id.salon_header_salon_name);
		regionView = (TextView) headerView.findViewById(R.id.salon_header_region);
		distanceView = (TextView) headerView.findViewById(R.id.salon_header_distance);
		addressView = (TextView) headerView.findViewById(R.id.salon_header_address);
		telView = (TextView) headerView.findViewById(R.id.salon_header_tel);
		picCountView = (TextView) headerView.findViewById(R.id.salon_header_pic_count);
		stylistList = (ListView) findViewById(R.id.salon_stylist_list);
		stylistList.addHeaderView(headerView);
		stylistList.setHeaderDividersEnabled(false);
		stylistList.setFooterDividersEnabled(false);
		
		// Hidden until bindSalon finds at least one picture.
		picCountView.setVisibility(View.GONE);
	}
	
	public static void start(Context context, long salonId) {
		Intent intent = new Intent(context, SalonActivity.class);
		intent.putExtra("salon_id", salonId);
		context.startActivity(intent);
	}
	
	void bindSalon(SalonItem salonItem) {
		// Null returns at once and leaves all views as initialised.
		if(salonItem == null) {
			return;
		}
		
		salonNameView.setText(salonItem.getSalonName());
		
		Region region = GeoHelper.getInstance(getApplicationContext()).getRegion(salonItem.getRegionId());
		regionView.setText(region.getName());
		
		// Distance is shown only when a last known location exists; otherwise the row is hidden.
		BDLocation location = LocationManagerHolder.getInstance(getApplicationContext()).getLocationClient().getLastKnownLocation();
		if(location != null) {
			long distance = GeoHelper.distance(salonItem.getLatitude(), salonItem.getLongitude(), location.getLatitude(), location.getLongitude());
			distanceView.setVisibility(View.VISIBLE);
			// Above 1000 the distance is shown in kilometres with two decimals, e.g. 1500 becomes
			// 1.50; 1000 or less stays in whole metres.
			if(distance > 1000) {
				DecimalFormat df = new DecimalFormat("0.00");
				distanceView.setText(df.format(distance/1000.0) + "千米");
			} else {
				distanceView.setText((distance) + "米");
			}			
		} else {
			distanceView.setVisibility(View.GONE);
		}
		
		addressView.setText(getString(R.string.salon_address_prefix) + (salonItem.getAddress()== null ? "" : salonItem.getAddress()));
		// The address tap is wired only when there is address text; otherwise any earlier listener
		// is removed.
		if(!TextUtils.isEmpty(salonItem.getAddress())) {
			addressView.setOnClickListener(new AddressClickListener(this, salonItem.getLongitude(), salonItem.getLatitude(), salonItem.getAddress()));
		} else {
			addressView.setOnClickListener(null);
		}
		
		telView.setText(getString(R.string.salon_tel_prefix) + (salonItem.getTel()== null ? "" : salonItem.getTel()));
		if(!TextUtils.isEmpty(salonItem.getTel())) {
			// This listener gets the whole SalonItem, while the address listener gets only
			// coordinates and the address string.
			telView.setOnClickListener(new TelClickListener(this, salonItem));
		}		
		
		stylistList.setAdapter(new StylistAdapter(this, salonItem.getHairStyistList()));
		
		// Each PicResponse contributes its getOrgImg URL, and the same list goes to both the pager
		// adapter and PicPageChangeListener.
		List<String> picUrls = new ArrayList<String>();
		if(salonItem.getPics() != null && salonItem.getPics().size() > 0) {
			picsPager.setVisibility(View.VISIBLE);
			picCountView.setVisibility(View.VISIBLE);
			for(PicResponse pic : salonItem.getPics()) {
				picUrls.add(pic.getOrgImg());
			}
			picsPager.setAdapter(new SalonPicsAdapter(this, picUrls));
			if(picUrls.size() > 0) {
				// The counter starts on the first page, e.g. 3 pictures give 1/3.
				picCountView.setText("1/" + picUrls.size());
			}
			picsPager.setOnPageChangeListener(new PicPageChangeListener(this, picUrls));
		} else {
			picsPager.setVisibility(View.GONE);
			picCountView.setVisibility(View.GONE);
		}
	}
	
	void dial(String tel) {
		// ACTION_CALL places the call directly instead of opening the dialer, which on Android
		// needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}
	
	private void initListeners() {
	}
	
	private void loadSalonInfo()  {
		GetSalonInfoRequest req = new GetSalonInfoRequest$Builder(salonId).create();		
		TaskExecutor.getInstance().execute(new SalonInfoCallback(this, req));
	}
	
	final void dismissDialog() {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cleared whether or not the dialog was showing, so a later call finds no dialog.
		dialog = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if(intent != null) {
			salonId = intent.getLongExtra("salon_id", 0);
		}
		// Read after the Intent so a restored state takes precedence.
		if(savedInstanceState != null) {
			salonId = savedInstanceState.getLong("salon_id", 0);
		}
		
		dataHandler = new SalonDataHandler(this);
		
		initViews();
		initListeners();
		
		loadSalonInfo();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(outState != null) {
			// Pairs with onCreate so the same salon is reloaded after the activity is recreated.
			outState.putLong("salon_id", salonId);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean handled = false;
        // Home/up, enabled in initViews, finishes the activity; other items go to the superclass.
        if(item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
	}

}
