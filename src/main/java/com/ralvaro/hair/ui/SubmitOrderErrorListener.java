package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;

import com.b.a.ab;
import com.b.a.v;

import java.util.ArrayList;

/**
 * A refused order goes back to the cart, which shows the server's reason in its error list.
 */
class SubmitOrderErrorListener implements v {

    final OrderConfirmActivity activity;

    SubmitOrderErrorListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab error) {
        activity.progressDialog.dismiss();

        ArrayList<String> errorList = new ArrayList<String>();
        errorList.add(error.getMessage());
        Intent data = new Intent();
        data.putStringArrayListExtra("extra_error_list", errorList);
        activity.setResult(Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
