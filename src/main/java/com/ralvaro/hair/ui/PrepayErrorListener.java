/*
 * When a() is called, closes OrderConfirmActivity's progress dialog and shows the passed object's
 * message as a toast.
 */
package com.ralvaro.hair.ui;

import com.b.a.ab;
import com.b.a.v;
import com.ralvaro.hair.util.ToastUtil;

class PrepayErrorListener implements v {

    final OrderConfirmActivity activity;

    PrepayErrorListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.progressDialog.dismiss();
        ToastUtil.show(activity, error.getMessage());
    }
}
