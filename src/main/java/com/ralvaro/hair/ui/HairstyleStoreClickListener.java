/*
 * Click handler for HomePageActivity that starts BrowseHairActivity with no extras, leaving the
 * home page open beneath it.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the browser of hairstyle works.
 */
class HairstyleStoreClickListener implements View.OnClickListener {
	final HomePageActivity activity;

	HairstyleStoreClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, BrowseHairActivity.class));
	}
}
