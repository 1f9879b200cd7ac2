/*
 * Each of the picker's three lists has its own adapter, told apart by level. setData swaps in the
 * names and redraws the list. The adapter handles its own row taps: it reads the tapped row's text
 * and branches on level. The choices build up in the activity's selectedRegion, so a district
 * result relies on a province and a city having been chosen before it.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the region picker: provinces (level 1), cities (2) or districts (3). A tapped
 * province opens its cities, a tapped city its districts, and a tapped district ends the picker
 * with the region as the result.
 */
class RegionListAdapter extends BaseAdapter implements View.OnClickListener {
	final Context context;
	final PickRegionActivity activity;
	/**
	 * 1 means provinces and 2 means cities; onClick treats any other value as the district level.
	 */
	final int level;

	List<String> names = new ArrayList<String>();

	RegionListAdapter(Context context, PickRegionActivity activity, int level) {
		this.context = context;
		this.activity = activity;
		this.level = level;
	}

	/**
	 * Keeps the given list itself instead of a copy, then notifies so the ListView redraws.
	 */
	void setData(List<String> names) {
		this.names = names;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are plain TextViews from the platform's one-line layout. A recycled row keeps the
		// click listener it got when it was inflated, so only newly inflated rows need one.
		TextView nameView = (TextView) convertView;
		if (nameView == null) {
			nameView = (TextView) LayoutInflater.from(context).inflate(
					android.R.layout.simple_list_item_1, parent, false);
			nameView.setOnClickListener(this);
		}
		nameView.setText(names.get(position));
		return nameView;
	}

	@Override
	public void onClick(View view) {
		// The name comes from the row's own text, so the click needs no position lookup.
		String name = ((TextView) view).getText().toString();
		switch (level) {
		case 1:
			activity.selectedRegion.province = name;
			activity.provinceTextView.setText(name);
			activity.showCityList();
			break;
		case 2:
			activity.selectedRegion.city = name;
			activity.cityTextView.setText(name);
			activity.districtAdapter.setData(activity.regionStore.getDistricts(name));
			activity.provinceTextView.setVisibility(View.VISIBLE);
			activity.cityTextView.setVisibility(View.VISIBLE);
			activity.provinceListView.setVisibility(View.GONE);
			activity.cityListView.setVisibility(View.GONE);
			activity.districtListView.setVisibility(View.VISIBLE);
			break;
		default:
			activity.selectedRegion.district = name;
			Intent data = new Intent();
			data.putExtra("region_id", activity.regionStore.getRegionId(
					activity.selectedRegion.province, activity.selectedRegion.city, name));
			data.putExtra("province_name", activity.selectedRegion.province);
			data.putExtra("city_name", activity.selectedRegion.city);
			data.putExtra("district_name", name);
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			break;
		}
	}
}
