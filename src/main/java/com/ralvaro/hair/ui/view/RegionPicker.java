/*
 * A wheel picker that lists provinces, cities or districts from RegionManager, depending on mode.
 * setup reads the mode from XML, builds the RegionWheelAdapter and loads the first list.
 * setCityData and setDistricData later replace that list for a chosen parent region. Every
 * setCurrentItem notifies the RegionChangeListener, and getCurrentString reads items at the
 * wheel's current index.
 */
package com.ralvaro.hair.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralvaro.hair.R;
import com.ralvaro.hair.common.RegionManager;

import java.util.ArrayList;
import java.util.List;

public class RegionPicker extends d.a.a.j {

	public RegionPicker(Context context) {
		super(context);
		setup(null);
	}

	public RegionPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(attrs);
	}

	public RegionPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(attrs);
	}

	private RegionWheelAdapter adapter;
	List<String> items;

	private void setup(AttributeSet attrs) {

		if (attrs != null) {
			TypedArray attributeArray = getContext().obtainStyledAttributes(
					attrs, R.styleable.PickerMode);
			// A missing attribute gives 0 here, but the no-attrs constructor keeps the field
			// default of 6, so the two paths can start in different modes.
			mode = attributeArray.getInt(0, 0);
			attributeArray.recycle();
		}

		adapter = new RegionWheelAdapter(this, getContext());
		adapter.b(0xFF222222);
		adapter.c(17);
		loadItems();
		this.setViewAdapter(adapter);
		this.setVisibleItems(5);
		this.setWheelForeground(R.drawable.wheel_val_holo);
		this.setWheelBackground(0);
		this.a(0, 0, 0);
		// This runs the override below, but no listener has been set yet during construction, so
		// nothing is notified.
		this.setCurrentItem(0);
	}

	private int mode = 6;

	private RegionChangeListener regionChangeListener = null;

	public void setRegionChangeListener(RegionChangeListener listener) {
		regionChangeListener = listener;
	}

	/**
	 * Tells the listener, if one is set, after every change of the selection.
	 */
	@Override
	public void setCurrentItem(int index) {
		super.setCurrentItem(index);
		if (regionChangeListener != null) {
			regionChangeListener.onRegionChanged(this);
		}
	}

	private void loadItems() {
		List<String> provinces = RegionManager.getInstance(getContext()).getProvinces();
		// Any mode other than the province or city code falls into the district branch.
		if (mode == RegionLevel.PROVINCE.code) {
			items = new ArrayList<String>(provinces);
		} else if (mode == RegionLevel.CITY.code) {
			String paraString = "";
			if (provinces.size() > 0) {
				paraString = provinces.get(0);
			}
			items = new ArrayList<String>(
					RegionManager.getInstance(getContext()).getCities(paraString));
		} else {
			// Districts are found by taking the first province, fetching its cities and then using
			// the first city. With no provinces or no cities, the lookups receive empty strings.
			String city = "";
			if (provinces.size() > 0) {
				city = provinces.get(0);
			}
			List<String> citys = RegionManager.getInstance(getContext()).getCities(city);
			String province = "";
			if (citys != null && citys.size() > 0) {
				province = citys.get(0);
			}

			items = new ArrayList<String>(
					RegionManager.getInstance(getContext()).getDistricts(province));
		}
	}

	/**
	 * items.get throws if the wheel index lies outside the list, for example when the list is
	 * empty; a null or empty entry comes back as "".
	 */
	public String getCurrentString() {
		int cur = this.getCurrentItem();
		String ret = items.get(cur);
		if (TextUtils.isEmpty(ret)) {
			ret = "";
		}
		return ret;
	}

	public void setCityData(String province) {
		mode = RegionLevel.CITY.code;
		items = new ArrayList<String>(
				RegionManager.getInstance(getContext()).getCities(province));
		// The list is replaced before the reset to index 0, so the listener notified by
		// setCurrentItem already sees the new cities.
		a(true);
		setCurrentItem(0);
	}

	public void setDistricData(String city) {
		mode = RegionLevel.DISTRIC.code;
		items = new ArrayList<String>(
				RegionManager.getInstance(getContext()).getDistricts(city));
		// As in setCityData, the new district list is in place before setCurrentItem(0) notifies
		// the listener.
		a(true);
		setCurrentItem(0);
	}
}
