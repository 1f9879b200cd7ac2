/*
 * Shows a stylist's profile from a HairStylistInfoItem and lets the signed-in user edit it when it
 * is their own. onCreate reads the item and creates the ProfileModel and GeoHelper, then initViews
 * binds the views and calls fillData. fillData copies the item into string fields and the
 * read-only views and sets uid, which decides between read-only text views and prefilled edit
 * texts. Edit watchers are bound only after that. The save menu item triggers submitUpdate, which
 * sends the string fields and regionId through ProfileModel with a ProfileUpdateHandler. The
 * result for request code 11 can replace the region that is shown and sent.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.data.GeoHelper;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.update.UserPreferences;

public class StylistBasicInfoActivity extends SherlockBaseActivity {
	private GeoHelper regionRepository = null;
	
	/**
	 * Set from the item by fillData and compared with the UserPreferences uid to decide edit
	 * rights; it stays 0 when there is no item.
	 */
	private long uid = 0;
	
	HairStylistInfoItem stylistInfo = null;
	
	private ImageView addressArrow = null;
	private View addressLayout = null;
	private TextView usernameView = null;
	private TextView phoneView = null;
	private TextView priceView = null;
	private TextView salonNameView = null;
	private TextView salonCityView = null;
	private TextView salonAddressView = null;
	private TextView biographyView = null;
	private View phonePanel = null;
	
	private void initViews() {
		setContentView(R.layout.stylist_basic_info);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		phonePanel = findViewById(R.id.hairstylist_detail_phone_panel);
		addressArrow = (ImageView) findViewById(R.id.stylist_info_address_arrow);
		addressLayout = findViewById(R.id.layout_detail_address);
		usernameView = (TextView) findViewById(R.id.textview_stylist_info_username);
		phoneView = (TextView) findViewById(R.id.textview_stylist_info_phone);
		priceView = (TextView) findViewById(R.id.textview_stylist_info_price);
		salonNameView = (TextView) findViewById(R.id.textview_stylist_info_salonname);
		salonCityView = (TextView) findViewById(R.id.textview_stylist_info_saloncity);
		salonAddressView = (TextView) findViewById(R.id.textview_stylist_info_salonaddress);
		biographyView = (TextView) findViewById(R.id.textview_stylist_info_biography);
		usernameEdit = (EditText) findViewById(R.id.edittext_stylist_info_username);
		priceEdit = (EditText) findViewById(R.id.edittext_stylist_info_price);
		salonNameEdit = (EditText) findViewById(R.id.edittext_stylist_info_salonname);
		salonAddressEdit = (EditText) findViewById(R.id.edittext_stylist_info_salonaddress);
		biographyEdit = (EditText) findViewById(R.id.edittext_stylist_info_biography);
		
		// fillData must run here: after the views are found, because it writes their text, and
		// before the check below, because it sets uid.
		fillData();
		
		// Own profile: the text views are hidden except the city, which becomes a region picker,
		// and the edit texts are shown holding the values fillData produced.
		if (uid == UserPreferences.getInstance().getUid()) {
			addressArrow.setVisibility(View.GONE);
			addressLayout.setOnClickListener(null);
			usernameView.setVisibility(View.GONE);
			priceView.setVisibility(View.GONE);
			salonNameView.setVisibility(View.GONE);
			salonAddressView.setVisibility(View.GONE);
			biographyView.setVisibility(View.GONE);
			
			salonCityView.setOnClickListener(new RegionPickClickListener(this));
			
			usernameEdit.setVisibility(View.VISIBLE);
			priceEdit.setVisibility(View.VISIBLE);
			salonNameEdit.setVisibility(View.VISIBLE);
			salonAddressEdit.setVisibility(View.VISIBLE);
			biographyEdit.setVisibility(View.VISIBLE);
			
			usernameEdit.setText(userName);
			// Puts the cursor after the name; userName is never null here because fillData
			// defaults it to an empty string.
			usernameEdit.setSelection(userName.length());
			priceEdit.setText(price);
			salonNameEdit.setText(salonName);
			salonAddressEdit.setText(address);
			biographyEdit.setText(biography);
			
		} else {
			usernameView.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.VISIBLE);
			salonNameView.setVisibility(View.VISIBLE);
			salonCityView.setVisibility(View.VISIBLE);
			salonAddressView.setVisibility(View.VISIBLE);
			biographyView.setVisibility(View.VISIBLE);
			
			usernameEdit.setVisibility(View.GONE);
			priceEdit.setVisibility(View.GONE);
			salonNameEdit.setVisibility(View.GONE);
			salonAddressEdit.setVisibility(View.GONE);
			biographyEdit.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Started for a result; the item goes under the "hairstylist_info" key that onCreate and
	 * onSaveInstanceState also use.
	 */
	public static void start(Activity activity, HairStylistInfoItem item, int requestCode) {
        Intent intent = new Intent(activity, StylistBasicInfoActivity.class);
        intent.putExtra("hairstylist_info", item);
        activity.startActivityForResult(intent, requestCode);
    }
	
	final void fillData() {
		if (stylistInfo != null) {
			uid = stylistInfo.getUid();
			// Each missing value becomes an empty string, so neither the views nor submitUpdate
			// see null.
			userName = stylistInfo.getUserName() == null ? "" : stylistInfo.getUserName();
			
			if (stylistInfo.getAdditionalInfo() != null) {
				phone = stylistInfo.getAdditionalInfo().getPhone() == null ? "" : stylistInfo.getAdditionalInfo().getPhone();
				price = stylistInfo.getAdditionalInfo().getPrice() == null ? "" : stylistInfo.getAdditionalInfo().getPrice();
				biography = stylistInfo.getAdditionalInfo().getBiography() == null ? "" : stylistInfo.getAdditionalInfo().getBiography();
				
				if (stylistInfo.getAdditionalInfo().getSalon() != null) {
					salonName = stylistInfo.getAdditionalInfo().getSalon().getSalonName() == null ? "" : stylistInfo.getAdditionalInfo().getSalon().getSalonName();
					address = stylistInfo.getAdditionalInfo().getSalon().getAddress() == null ? "" : stylistInfo.getAdditionalInfo().getSalon().getAddress();
					
					// The address row gets its arrow and click handler only when the salon has an
					// address and the item has both coordinates.
					if (stylistInfo.getAdditionalInfo().getSalon().getAddress() != null
							&& stylistInfo.getLatitude() != null
							&& stylistInfo.getLongitude() != null) {
						addressArrow.setVisibility(View.VISIBLE);
						
						addressLayout.setOnClickListener(new StylistAddressClickListener(this));
                    }
					
					regionId = stylistInfo.getAdditionalInfo().getSalon().getRegionId();
					if (regionRepository != null) {
						Region region = regionRepository.getRegion(regionId);
						// When province and city match, only city and district are shown. For
						// example, province "Beijing", city "Beijing" and district "Chaoyang" give
						// "Beijing Chaoyang". Differing names give all three joined by spaces,
						// with missing parts left empty.
						if (region.province != null && region.city != null && region.province.equals(region.city)) {
							this.region = region.city + " " + (region.district == null ? "" : region.district);
						} else {
							this.region = (region.province == null ? "" : region.province) + " "
									 + (region.city == null ? "" : region.city) + " "
									 + (region.district == null ? "" : region.district);
						}
						// Only the owner can tap the city to pick another region; otherwise its
						// listener is cleared.
						if (uid == UserPreferences.getInstance().getUid()) {
							salonCityView.setOnClickListener(new RegionPickClickListener(this));
						} else {
							salonCityView.setOnClickListener(null);
						}
							
					}
				}
			}
		}
		
		// Runs even without an item, in which case the views show the empty defaults.
		usernameView.setText(userName);
		phoneView.setText(phone);
		priceView.setText(price);
		salonNameView.setText(salonName);
		salonCityView.setText(region);
		salonAddressView.setText(address);
		biographyView.setText(biography);
	}
	
	private ProfileModel profileEditor = null;
	
	private Handler updateHandler = new ProfileUpdateHandler(this);
	
	private EditText usernameEdit = null;
	private EditText priceEdit = null;
	private EditText salonNameEdit = null;
	private EditText salonAddressEdit = null;
	private EditText biographyEdit = null;
	
	/**
	 * Working copies of the profile: filled by fillData, shown in the edit texts and sent by
	 * submitUpdate.
	 */
	String userName = "";
	private String phone = "";
	String price = "";
	String salonName = "";
	
	private String region = "";
	/**
	 * Sent as a string by submitUpdate; replaced in onActivityResult by a region picker result.
	 */
	long regionId = 0;
	String address = "";
	
	String biography = "";
	
	/**
	 * Called after initViews, so the setText calls that prefill the edit texts happen before these
	 * watchers are attached.
	 */
	private void bindEditWatchers() {
		usernameEdit.addTextChangedListener(new UsernameWatcher(this));
		priceEdit.addTextChangedListener(new PriceWatcher(this));
		salonNameEdit.addTextChangedListener(new SalonNameWatcher(this));
		salonAddressEdit.addTextChangedListener(new SalonAddressWatcher(this));
		biographyEdit.addTextChangedListener(new BiographyWatcher(this));
	}
	
	private MenuItem shareItem = null;
	
	final void submitUpdate() {
		// Sends the current field values with regionId converted to a string; the outcome arrives
		// on updateHandler.
		profileEditor.updateProfile(userName,  price,  salonName,
				String.valueOf(regionId),  address,  biography,
				updateHandler);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if (intent != null) {
			stylistInfo = (HairStylistInfoItem)intent.getParcelableExtra("hairstylist_info");
		}
		// Saved state is read after the intent, so on recreation its item replaces the intent's
		// one.
		if (savedInstanceState != null) {
			stylistInfo = (HairStylistInfoItem)savedInstanceState.getParcelable("hairstylist_info");
		}
		
		// Both helpers must exist before initViews, because fillData reads regionRepository during
		// it.
		this.profileEditor = new ProfileModel(this);
		regionRepository = GeoHelper.getInstance(this);
		
		initViews();
		bindEditWatchers();
		// The phone panel is shown only when the item's getuID matches the signed-in uid.
		if(stylistInfo != null && stylistInfo.getuID() == UserPreferences.getInstance().getUid()) {
			phonePanel.setVisibility(View.VISIBLE);
		} else {
			phonePanel.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        shareItem= menu.add(R.string.share_text).setIcon(R.drawable.actionbar_finish);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        shareItem.setOnMenuItemClickListener(new SaveMenuClickListener(this));
        // The save action stays hidden unless the shown profile belongs to the signed-in user.
        if (uid != UserPreferences.getInstance().getUid()) {
	        shareItem.setVisible(false);
        }
        
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean ret = false;
		if (item.getItemId() == android.R.id.home) {
			// Home hides the keyboard and then closes the screen; any other item goes to the
			// superclass.
			hideKeyboard();
			finish();
			ret = true;
		} else {
			ret = super.onMenuItemSelected(featureId, item);
		}
		
		return ret;
	}
	
	final void hideKeyboard() {
	    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
	    if(biographyEdit != null) {
	    	imm.hideSoftInputFromWindow(biographyEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	    }
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("hairstylist_info", stylistInfo);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 11 that carries data is used. The region text
		// follows the same rule as fillData and drops the province when it equals the city.
		if (requestCode == 11 && resultCode == RESULT_OK && data != null) {
			regionId = data.getLongExtra("region_id", 0L);
			String province = data.getStringExtra("province_name");
			String city = data.getStringExtra("city_name");
			String disctrbute = data.getStringExtra("district_name");
			if (province.equals(city)) {
				region = city + " " + disctrbute;
			} else {
				region = province + " " + city + " " + disctrbute; 
			}
			salonCityView.setText(region);
		}
	}
}
