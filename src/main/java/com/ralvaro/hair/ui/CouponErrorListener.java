/*
 * When called with an error, ends CouponActivity's pull-to-refresh so the list stops refreshing,
 * then toasts the error's message.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class CouponErrorListener implements v {

    final CouponActivity activity;

    CouponErrorListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.listView.onRefreshComplete();
        ToastUtil.show(activity, error.getMessage());
    }
}
