package com.ralvaro.hair.ui;

import android.view.View;

import com.b.a.ab;
import com.b.a.v;

/**
 * Without a cart count, e.g. before sign-in, the badge stays hidden.
 */
class AlbumCartErrorListener implements v {

    final AlbumActivity activity;

    AlbumCartErrorListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.cartNumView.setVisibility(View.GONE);
    }
}
