package com.ralvaro.hair.ui;

import com.ralvaro.hair.model.account.LoginCallback;

/**
 * Signed in from the cart button, the user goes on to the cart.
 */
class LoginResultListener implements LoginCallback {

    final AlbumActivity activity;

    LoginResultListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        ShoppingCartActivity.start(activity);
    }
}
