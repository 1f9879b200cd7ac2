package com.ralvaro.hair.ui;

import android.content.Context;
import android.view.View;

/**
 * Opens the page of the stylist with this user id.
 */
class StylistClickListener implements View.OnClickListener {
	final Context context;
	final long uid;

	StylistClickListener(Context context, long uid) {
		this.context = context;
		this.uid = uid;
	}

	@Override
	public void onClick(View view) {
		HairStylistProfileActivity.start(context, uid);
	}
}
