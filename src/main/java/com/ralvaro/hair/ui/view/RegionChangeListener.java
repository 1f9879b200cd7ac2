package com.ralvaro.hair.ui.view;

/**
 * Hears a RegionPicker whenever its selection changes, including the reset to the first entry
 * after it was given a new list.
 */
public interface RegionChangeListener {

	void onRegionChanged(RegionPicker picker);
}
