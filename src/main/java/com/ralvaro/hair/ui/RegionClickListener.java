package com.ralvaro.hair.ui;

import android.view.View;

/**
 * A tap on the province, city or district field closes the keyboard and opens the region wheels.
 */
class RegionClickListener implements View.OnClickListener {

    final AddressEditActivity activity;

    RegionClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        activity.pickerPanel.setVisibility(View.VISIBLE);
    }
}
