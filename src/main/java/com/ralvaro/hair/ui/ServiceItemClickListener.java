/*
 * Stores the service of the tapped popup row and its name on ReservationActivity, shows the name,
 * then closes the popup.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * A service picked in the reservation's service popup becomes the one booked.
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final ReservationActivity activity;

	ServiceItemClickListener(ReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty serviceItems list leaves selectedItem null while the name still comes from
		// serviceNames at the same position.
		activity.selectedItem = activity.serviceItems.isEmpty() ? null : activity.serviceItems.get(position);
		activity.serviceName = activity.serviceNames[position];
		activity.serviceText.setText(activity.serviceName);
		activity.dismissServicePopup();
	}
}
