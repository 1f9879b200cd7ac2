package com.ralvaro.hair.ui;

import com.ralvaro.hair.ui.view.RegionChangeListener;
import com.ralvaro.hair.ui.view.RegionPicker;

/**
 * A new province shows in its field and gives the city wheel that province's cities, which in turn
 * refreshes the districts.
 */
class ProvinceSelectListener implements RegionChangeListener {

    final AddressEditActivity activity;

    ProvinceSelectListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionChanged(RegionPicker picker) {
        String province = picker.getCurrentString();
        activity.provinceView.setText(province);
        activity.cityPicker.setCityData(province);
    }
}
