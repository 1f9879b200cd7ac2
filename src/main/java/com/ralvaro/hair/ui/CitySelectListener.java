package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.RegionChangeListener;
import com.ralvaro.hair.ui.view.RegionPicker;

/**
 * A new city shows in its field and gives the district wheel that city's districts.
 */
class CitySelectListener implements RegionChangeListener {

    final AddressEditActivity activity;

    CitySelectListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionChanged(RegionPicker picker) {
        String city = picker.getCurrentString();
        activity.cityView.setText(city);
        activity.districtPicker.setDistricData(city);
    }
}
