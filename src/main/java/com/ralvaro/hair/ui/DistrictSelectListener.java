/*
 * Each time the picker reports a region change, its current text is copied into the address
 * screen's district field, replacing any earlier choice.
 */
package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.RegionChangeListener;
import com.ralvaro.hair.ui.view.RegionPicker;

class DistrictSelectListener implements RegionChangeListener {

    final AddressEditActivity activity;

    DistrictSelectListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionChanged(RegionPicker picker) {
        activity.districtView.setText(picker.getCurrentString());
    }
}
