/*
 * Reads straight from activity.reservations, so callers change that list and then notify this
 * adapter. Each row keeps a ReservationViewHolder as its view tag, and the activity's bindItem
 * fills the row. The adapter itself is the click listener of every row.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.ReservationItem;
import com.ralvaro.hair.ui.view.AsyncImageView;

/**
 * The reservations of ReservationRecordListActivity; a tapped one opens its detail.
 */
class ReservationAdapter extends BaseAdapter implements View.OnClickListener {
	final ReservationRecordListActivity activity;

	ReservationAdapter(ReservationRecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.reservations.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.reservations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReservationViewHolder holder;
		// Views are looked up only when a row is inflated; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.reservation_list_item, null);
			holder = new ReservationViewHolder();
			holder.stylistImageView = (AsyncImageView) convertView.findViewById(R.id.reservation_item_stylist_avatar);
			holder.stylistNameView = (TextView) convertView.findViewById(R.id.reservation_item_stylist_name);
			holder.itemView = (TextView) convertView.findViewById(R.id.reservation_item_service);
			holder.timeView = (TextView) convertView.findViewById(R.id.reservation_item_time);
			holder.priceView = (TextView) convertView.findViewById(R.id.reservation_item_price);
			holder.statusView = (TextView) convertView.findViewById(R.id.reservation_item_status);
			holder.paystatusView = (TextView) convertView.findViewById(R.id.reservation_item_pay_status);
			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		} else {
			holder = (ReservationViewHolder) convertView.getTag();
		}
		ReservationItem item = activity.reservations.get(position);
		activity.bindItem(holder, item);
		// The current item is also stored under the keyed tag R.id.reservation_item_service, next
		// to the holder in the plain tag, so a recycled row always carries the reservation it now
		// shows.
		convertView.setTag(R.id.reservation_item_service, item);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Reads the item from the keyed tag, because the click does not receive a position.
		ReservationItem item = (ReservationItem) view.getTag(R.id.reservation_item_service);
		ReservationDetailActivity.start(activity, item.getReservationId());
	}
}
