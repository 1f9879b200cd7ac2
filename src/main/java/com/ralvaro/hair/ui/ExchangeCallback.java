package com.ralvaro.hair.ui;

import android.text.TextUtils;

import com.ralvaro.hair.api.UseExchangeCodeResponse;
import com.ralvaro.hair.network.request.ResponseCallback;
import com.ralvaro.hair.util.ToastUtil;

/**
 * An exchanged code clears the box and reloads the coupons from the first page, so the new ones
 * show.
 */
class ExchangeCallback implements ResponseCallback<UseExchangeCodeResponse> {

    final CouponActivity activity;

    ExchangeCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UseExchangeCodeResponse response, boolean success) {
        if (response != null && !TextUtils.isEmpty(response.getContent())) {
            ToastUtil.show(activity, response.getContent());
        }
        if (!success || response == null) {
            return;
        }
        activity.codeInput.setText("");
        activity.pageCursor = 0l;
        activity.loadCoupons();
    }
}
