/*
 * Lets the user pick a region by stepping down through three lists (provinces, then the cities of
 * the chosen province, then the districts of the chosen city), with only one list shown at a time.
 * The province and city labels act as breadcrumbs, and their visibility is the only record of the
 * current level: onBackPressed reads it to step back up. A nonzero region id passed by start
 * pre-selects a level in onCreate. selectedRegion supplies the province and city whose children
 * are loaded from the RegionManager singleton.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.common.RegionManager;

/**
 * 地区选择界面
 * 
 *
 */
public class PickRegionActivity extends SherlockBaseActivity {

    ListView provinceListView = null;
    ListView cityListView = null;
    ListView districtListView = null;
    TextView provinceTextView = null;
    TextView cityTextView = null;
    private RegionListAdapter provinceAdapter = null;
    RegionListAdapter cityAdapter = null;
    RegionListAdapter districtAdapter = null;

    /**
     * Read from the "region_id" extra. A value of 0 means nothing is pre-selected, and the
     * province list opens.
     */
    private long regionId = 0;
    /**
     * showCityList reads its province, so it must be non-null and have a province before that
     * call.
     */
    Region selectedRegion = null;
    RegionManager regionStore = null;

    /**
     * Each label listener gets this activity. This runs last in onCreate, after the labels have
     * been looked up.
     */
    private void bindListeners() {
        provinceTextView.setOnClickListener(new ProvinceLabelClickListener(this));
        cityTextView.setOnClickListener(new CityLabelClickListener(this));
    }

    /**
     * Opens the picker for a result, so the caller gets its answer in onActivityResult under
     * requestCode.
     */
    public static void start(Activity from, long regionId, int requestCode) {

        Intent intent = new Intent(from, PickRegionActivity.class);
        intent.putExtra("region_id", regionId);

        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Hiding both labels marks the top level, so a later back press leaves the activity.
     */
    final void showProvinceList() {
        provinceTextView.setVisibility(View.GONE);
        cityTextView.setVisibility(View.GONE);

        cityListView.setVisibility(View.GONE);
        districtListView.setVisibility(View.GONE);
        provinceListView.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the city adapter on every call from selectedRegion.province. Showing the province
     * label and hiding the city label marks the city level.
     */
    final void showCityList() {
        provinceTextView.setVisibility(View.VISIBLE);
        cityTextView.setVisibility(View.GONE);

        cityAdapter.setData(regionStore.getCities(selectedRegion.province));

        cityListView.setVisibility(View.VISIBLE);
        districtListView.setVisibility(View.GONE);
        provinceListView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A visible city label means the district level, so back steps to cities. A visible
        // province label alone means the city level, so back steps to provinces. Otherwise the
        // normal back behaviour runs.
        if (cityTextView.getVisibility() == View.VISIBLE) {
            showCityList();
        } else if (provinceTextView.getVisibility() == View.VISIBLE) {
            showProvinceList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_region);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        regionStore = RegionManager.getInstance(PickRegionActivity.this);

        if (getIntent() != null) {
            regionId = getIntent().getLongExtra("region_id", 0);
        }

        provinceListView = (ListView) findViewById(R.id.province_listview);
        cityListView = (ListView) findViewById(R.id.city_listview);
        districtListView = (ListView) findViewById(R.id.district_listview);
        provinceTextView = (TextView) findViewById(R.id.textview_province);
        cityTextView = (TextView) findViewById(R.id.textview_city);

        // The adapters differ only in the last argument, 1, 2 and 3, and are paired with the
        // province, city and district lists in that order.
        provinceAdapter = new RegionListAdapter(this, PickRegionActivity.this, 1);
        cityAdapter = new RegionListAdapter(this, PickRegionActivity.this, 2);
        districtAdapter = new RegionListAdapter(this, PickRegionActivity.this, 3);

        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);
        districtListView.setAdapter(districtAdapter);

        // Provinces are loaded whatever is pre-selected, so returning to the top level needs no
        // reload.
        provinceAdapter.setData(regionStore.getProvinces());
        // A blank Region keeps selectedRegion non-null when no id was passed. It is replaced from
        // the store when regionId is nonzero.
        selectedRegion = new Region();

        if (regionId == 0) {
            showProvinceList();
        } else {
            selectedRegion = regionStore.getRegion(regionId);
            // A region with all three names null ends the activity. If only the province is null,
            // the province list is shown.
            if (selectedRegion.province == null) {
                if (selectedRegion.province == null && selectedRegion.city == null
                        && selectedRegion.district == null) {
                    finish();
                }
                showProvinceList();
            } else if (selectedRegion.city == null) {
                provinceTextView.setText(selectedRegion.province);
                showCityList();
            } else {
                // Province and city both known: the city's districts are loaded and both labels
                // are filled.
                districtAdapter.setData(regionStore.getDistricts(selectedRegion.city));
                provinceTextView.setText(selectedRegion.province);
                cityTextView.setText(selectedRegion.city);
            }
        }

        bindListeners();

    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The up/home item closes the picker. No result is set here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            return super.onMenuItemSelected(featureId, item);
        }
        return true;
    }
}
