/*
 * Lists CouponActivity's coupons list, which CouponCallback fills, inflating coupon_list_item only
 * when no view is offered for reuse.
 */
package com.ralvaro.hair.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.Coupon;

/**
 * The user's cash coupons: value, minimum order and whether it can still be used.
 */
class CouponAdapter extends BaseAdapter {

    final CouponActivity activity;

    CouponAdapter(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every field of the row is set below, so a recycled row keeps no values from the coupon
        // it showed before.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.coupon_list_item, parent, false);
        }
        Coupon coupon = activity.coupons.get(position);
        ((TextView) convertView.findViewById(R.id.coupon_fee)).setText(String.format("￥%s", coupon.getFee()));
        ((TextView) convertView.findViewById(R.id.coupon_condition)).setText(String.format("满%s元可用",
                coupon.getMinPayFee()));
        // A coupon counts as usable only when its status is non-null and equals Normal's type. Any
        // other or missing status gets the used label.
        boolean usable = coupon.getStatus() != null
                && coupon.getStatus().intValue() == Coupon.CouponStatus.Normal.type;
        ((TextView) convertView.findViewById(R.id.coupon_status)).setText(usable ? "可使用" : "已使用");
        // The row's enabled state follows the same check, so a reused view is reset for each
        // coupon.
        convertView.setEnabled(usable);
        return convertView;
    }
}
