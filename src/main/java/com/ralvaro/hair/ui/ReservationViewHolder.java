package com.ralvaro.hair.ui;

import android.widget.TextView;

import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The views of one row of the user's reservations.
 */
class ReservationViewHolder {
	AsyncImageView stylistImageView;
	TextView stylistNameView;
	TextView itemView;
	TextView timeView;
	TextView priceView;
	TextView statusView;
	TextView paystatusView;
}
