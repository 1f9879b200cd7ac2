package com.ralvaro.hair.ui;

import android.view.View;

import com.ralvaro.hair.api.GetGoodsNumInCartResponse;
import com.ralvaro.hair.network.request.ResponseCallback;

/**
 * The badge shows the number of goods in the cart, capped at "99+", and hides for an empty cart.
 */
class CartNumCallback implements ResponseCallback<GetGoodsNumInCartResponse> {

    final AlbumActivity activity;

    CartNumCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GetGoodsNumInCartResponse response, boolean success) {
        int num = response.getTotalNum() == null ? 0 : response.getTotalNum();
        if (num > 0) {
            activity.cartNumView.setVisibility(View.VISIBLE);
            activity.cartNumView.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            activity.cartNumView.setVisibility(View.GONE);
        }
    }
}
