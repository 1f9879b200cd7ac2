package com.ralvaro.hair.ui;

import android.view.View;

/**
 * The done button takes what the three wheels show into the region fields, also when no wheel was
 * turned, and closes the wheels.
 */
class HidePickerClickListener implements View.OnClickListener {

    final AddressEditActivity activity;

    HidePickerClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.provinceView.setText(activity.provincePicker.getCurrentString());
        activity.cityView.setText(activity.cityPicker.getCurrentString());
        activity.districtView.setText(activity.districtPicker.getCurrentString());
        activity.pickerPanel.setVisibility(View.GONE);
    }
}
