/*
 * Closes the order popup, stores order 0 in currentOrder, sets the title to the fixed latest-reply
 * string and reloads through switchOrder(0).
 */
package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.R;

/**
 * Sorts the circle's threads by latest reply.
 */
class OrderReplyClickListener implements View.OnClickListener {
	final CircleActivity activity;

	OrderReplyClickListener(CircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissOrderPopup();
		activity.currentOrder = 0;
		activity.titleBar.setTitle(R.string.circle_order_latest_reply);
		activity.switchOrder(0);
	}
}
