package com.ralvaro.hair.ui;

import android.view.View;

/**
 * Opens the salon of the stylist shown on HairStylistProfileActivity; does nothing while the
 * stylist has none.
 */
class SalonClickListener implements View.OnClickListener {
	final HairStylistProfileActivity activity;

	SalonClickListener(HairStylistProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.stylistInfo != null && activity.stylistInfo.getAdditionalInfo() != null
				&& activity.stylistInfo.getAdditionalInfo().getSalon() != null) {
			SalonActivity.start(activity,
					activity.stylistInfo.getAdditionalInfo().getSalon().getSalonId());
		}
	}
}
