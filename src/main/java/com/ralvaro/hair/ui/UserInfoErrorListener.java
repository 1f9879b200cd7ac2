package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;

/**
 * Without the server's address the screen keeps the one stored on the device.
 */
class UserInfoErrorListener implements v {

    final OrderConfirmActivity activity;

    UserInfoErrorListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
    }
}
