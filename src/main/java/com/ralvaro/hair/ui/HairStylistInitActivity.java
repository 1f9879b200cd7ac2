/*
 * Shows the stylist sign-up form, with up navigation in the action bar and fields for phone,
 * minimum price, maximum price and biography. onCreate only builds the layout and looks up these
 * inputs.
 */
package com.ralvaro.hair.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.CheckLoginResponse;
import com.ralvaro.hair.model.profile.ProfileModel;

/**
 * 入驻草根
 *
 */
public class HairStylistInitActivity extends SherlockBaseActivity {
	private StylistInitPresenter presenter = null;
	private ProfileModel profileModel = null;
	CheckLoginResponse loginResponse = null;

	EditText phoneInput = null;
	EditText minPriceInput = null;
	EditText maxPriceInput = null;
	EditText biographyInput = null;
	
	private void initViews() {
		setContentView(R.layout.hairstylist_init);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Each input is kept in a field so other methods of this activity can read the entered
		// values.
		phoneInput = (EditText)findViewById(R.id.hairstylist_init_phone);
		minPriceInput = (EditText)findViewById(R.id.hairstylist_init_min_price);
		maxPriceInput = (EditText)findViewById(R.id.hairstylist_init_max_price);
		biographyInput = (EditText)findViewById(R.id.hairstylist_init_biography);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initViews();
	}
}
