/*
 * Shows a hair stylist's profile. The stylist id comes from the intent or saved state, and
 * StylistProfileLoader loads the details with a StylistDetailHandler bound to the main looper.
 * updateViews copies detailResponse into the labels and looks up the city and district locally
 * through RegionItemDao by the salon's region id. The call button asks for confirmation in a
 * dialog with CallConfirmListener, and callStylist dials the stored phone number.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.c.a.a_2;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistDetailResponse;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.RegionItem;
import com.ralvaro.hair.dao.RegionItemDao;
import com.ralvaro.hair.model.profile.StylistProfileLoader;
import com.ralvaro.hair.util.UiUtil;

public class HairStylistDetailActivity extends SherlockBaseActivity implements View.OnClickListener{
	private StylistDetailHandler detailHandler = null;
	private RegionItemDao regionItemDao = null;
	private StylistProfileLoader profileLoader = null;
	/**
	 * This class never assigns it, and updateViews does nothing while it is null.
	 */
	HairStylistDetailResponse detailResponse = null;
	long hairstylistId = 0;
	/**
	 * Kept in saved state so the number is known again after recreation; updateViews overwrites it
	 * when details arrive.
	 */
	private String phone = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    final Intent intent = getIntent();
		if (intent != null) {
			hairstylistId = intent.getLongExtra("hairstylist_id", 0);
		}
		
		if (savedInstanceState != null) {
			// Saved state overrides the intent, and a missing id falls back to 0.
			hairstylistId = savedInstanceState.getLong("hairstylist_id", 0);
			phone = savedInstanceState.getString("phone");
		}
		
		// initViews must run before bindListeners, which uses callButton.
		initViews();
		bindListeners();
		profileLoader = new StylistProfileLoader(this);
		detailHandler = new StylistDetailHandler(getMainLooper(), this);
		profileLoader.loadDetail(hairstylistId, detailHandler);
	    // Assigned after the load is started. updateViews checks it for null and leaves the city
	    // blank without it.
	    regionItemDao = DaoManager.getInstance(this).getDao(RegionItemDao.class);
	}
	
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("hairstylist_id", hairstylistId);
		outState.putString("phone", phone);
	}



	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			handled = true;
			break;
		}

		if (!handled)
			handled = super.onMenuItemSelected(featureId, item);

		return handled;
	}



	private void initViews() {
		setContentView(R.layout.hairstylist_detail);
		
		getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
		nickLabel = (TextView) findViewById(R.id.hairstylist_detail_nick_label);
		cityNameView = (TextView) findViewById(R.id.hairstylist_detail_cityName);
		salonNameView = (TextView) findViewById(R.id.hairstylist_detail_fromSalon);
		priceView = (TextView) findViewById(R.id.hairstylist_detail_price);
		addressView = (TextView) findViewById(R.id.hairstylist_detail_address);
		biographyView = (TextView) findViewById(R.id.hairstylist_detail_biography);
		callButton = (Button) findViewById(R.id.hairstylist_detail_call);
	}
	
	private void bindListeners() {
		callButton.setOnClickListener(this);
	}
	
	TextView nickLabel = null;
    TextView cityNameView = null;
    TextView salonNameView = null;
    TextView addressView = null;
    TextView priceView = null;
    TextView biographyView = null;
    Button callButton = null;
    
    /**
     * Every null string from the response is shown as empty text, so earlier text is cleared
     * rather than kept.
     */
    final void updateViews() {
    	if (detailResponse == null) {
			return;
		}
    	
    	String cityName = null;
		nickLabel.setText(detailResponse.getUserName() == null? "" : detailResponse.getUserName());
		if (detailResponse.getAdditionalInfo() != null &&
				detailResponse.getAdditionalInfo().getSalon() != null) {
			final long regionId = detailResponse.getAdditionalInfo().getSalon().getRegionId();
			if (regionItemDao != null) {
				// A missing region row leaves cityName null; a found row with city A and district
				// B gives "A B".
				if (regionItemDao.load(regionId) != null) {
					final RegionItem regionItem = regionItemDao.load(regionId);
					cityName = regionItem.getCityName() +" "+ regionItem.getDistrictName();
				}
			}
			salonNameView.setText(detailResponse.getAdditionalInfo().getSalon().getSalonName() == null ? "" : detailResponse.getAdditionalInfo().getSalon().getSalonName());
			addressView.setText(detailResponse.getAdditionalInfo().getSalon().getAddress() == null ? "" : detailResponse.getAdditionalInfo().getSalon().getAddress());
		}
		
		if (detailResponse.getAdditionalInfo() != null) {
			// A price of 0 shows as empty text, and any other value, for example 128, shows as
			// "128".
			priceView.setText((detailResponse.getAdditionalInfo().getPrice() == 0 ? "" : detailResponse.getAdditionalInfo().getPrice()) + "");
			biographyView.setText(detailResponse.getAdditionalInfo().getBiography() == null ? "" : detailResponse.getAdditionalInfo().getBiography());
			
			phone = detailResponse.getAdditionalInfo().getPhone();
			// The button is only ever enabled here, never disabled, so its starting state comes
			// from the layout.
			if (phone != null && !phone.isEmpty()) {
				callButton.setEnabled(true);
			}
		}
		
		// Blank when there is no salon, no DAO or no region row.
		cityNameView.setText(cityName == null? "" : cityName);
    }
	
	/**
	 * ACTION_CALL places the call directly and requires the CALL_PHONE permission.
	 */
	public void callStylist() {
    	final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
    	startActivity(intent);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.hairstylist_detail_call:
				// Passes the call string and the stylist id to a_2.a before the dialog opens.
				a_2.a(getApplicationContext(), 
						getString(R.string.barber_detail_call), hairstylistId+"");
					// The message shows the phone number. Cancel has no listener, and confirm goes
					// to CallConfirmListener.
					UiUtil.showDialog(this, 
								"",
								getString(R.string.hairstylist_make_call_hint) + " " + phone + " ?", 
								getString(R.string.hairstylist_make_call_hint_cancel), 
								null, 
								getString(R.string.hairstylist_make_call_hint_confirm), 
								new CallConfirmListener(this));
				break;
		}
	}
}
