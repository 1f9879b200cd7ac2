package com.ralvaro.hair.ui;

import android.view.View;

import com.b.a.ab;
import com.b.a.v;

/**
 * Without a cart count, e.g. before sign-in, the badge stays hidden.
 */
class CartErrorListener2 implements v {

    final AlbumActivity activity;

    CartErrorListener2(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.cartNumView.setVisibility(View.GONE);
    }
}
