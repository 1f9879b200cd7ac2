/*
 * Shows a toast on AlbumActivity with the message that the object passed to a carries.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class LoginErrorListener implements v {

    final AlbumActivity activity;

    LoginErrorListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        ToastUtil.show(activity, error.getMessage());
    }
}
