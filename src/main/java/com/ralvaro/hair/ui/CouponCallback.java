package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.GetUserCashCouponResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * A first page (cursor 0) replaces the coupons, a later one is appended. The reply's mark is the
 * next page's cursor; 0 ends the paging.
 */
class CouponCallback implements ResponseCallback<GetUserCashCouponResponse> {

    final CouponActivity activity;

    CouponCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetUserCashCouponResponse response, boolean success) {
        activity.listView.onRefreshComplete();
        if (activity.pageCursor == 0l) {
            activity.coupons.clear();
        }
        if (response.getCashCouponList() != null) {
            activity.coupons.addAll(response.getCashCouponList());
        }
        activity.pageCursor = response.getMark();
        activity.listView.setHasMore(activity.pageCursor != 0l);
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
