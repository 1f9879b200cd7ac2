package com.ralvaro.hair.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Sorts the circle's threads by latest post; the title shows the tapped entry's text.
 */
class OrderPublishClickListener implements View.OnClickListener {
	final CircleActivity activity;

	OrderPublishClickListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissOrderPopup();
		activity.currentOrder = 1;
		activity.titleBar.setTitle(((TextView) v).getText().toString());
		activity.switchOrder(1);
	}
}
