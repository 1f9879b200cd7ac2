/*
 * Draws ShoppingCartActivity's usableCoupons list in the dialog's grid and registers itself as the
 * grid's click listener in the constructor. The pick lives in activity.selectedCoupon, which
 * CouponConfirmListener reads.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Coupon;

/**
 * The coupon dialog's usable cash coupons; a tap picks one, which the confirm button then applies.
 */
class CouponGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	final ShoppingCartActivity activity;

	CouponGridAdapter(ShoppingCartActivity activity, GridView grid) {
		this.activity = activity;
		grid.setOnItemClickListener(this);
	}

	@Override
	public int getCount() {
		return activity.usableCoupons.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.usableCoupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// All fields are set for every cell, so reused views carry no stale coupon.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.coupon_grid_item, parent, false);
		}
		Coupon coupon = activity.usableCoupons.get(position);
		((TextView) convertView.findViewById(R.id.coupon_fee)).setText(String.format("￥%s", coupon.getFee()));
		((TextView) convertView.findViewById(R.id.coupon_condition)).setText(String.format("满%s元可用",
				coupon.getMinPayFee()));
		// The pick is matched by reference, so if the list is rebuilt with new objects, the old
		// pick shows unselected.
		convertView.setSelected(coupon == activity.selectedCoupon);
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the pick changes. notifyDataSetChanged redraws every cell, so the old cell loses
		// its selected state and the new one gains it.
		activity.selectedCoupon = activity.usableCoupons.get(position);
		notifyDataSetChanged();
	}
}
