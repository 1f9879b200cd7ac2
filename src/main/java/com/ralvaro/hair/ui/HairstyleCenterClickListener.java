/*
 * Click handler for HomePageActivity that starts StyleCenterActivity with no extras; the home page
 * is not finished, so it stays beneath.
 */
package com.ralvaro.hair.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the hairstyle center with its style packages.
 */
class HairstyleCenterClickListener implements View.OnClickListener {
	final HomePageActivity activity;

	HairstyleCenterClickListener(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, StyleCenterActivity.class));
	}
}
