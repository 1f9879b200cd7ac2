package com.ralvaro.hair.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.RegionItem;
import com.ralvaro.hair.dao.RegionItemDao;
import com.ralvaro.hair.util.HashUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The regions of the local region table, by id or by province, city and district name. The table
 * is read once, on first use (the app's start); an empty table is first filled from the bundled
 * regions.json.
 */
public class RegionManager {

	private static RegionManager instance = null;

	private final Context context;

	private final RegionItemDao regionItemDao;

	private List<RegionItem> items = null;

	private RegionManager(Context context) {
		this.context = context;
		regionItemDao = DaoManager.getInstance(context).getDao(RegionItemDao.class);
	}

	public static synchronized RegionManager getInstance(Context context) {
		if (instance == null) {
			instance = new RegionManager(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized List<RegionItem> getItems() {
		if (items == null) {
			items = regionItemDao.loadAll();
			if (items.isEmpty()) {
				items = readBundledRegions();
				regionItemDao.insertOrReplaceInTx(items);
			}
		}
		return items;
	}

	private List<RegionItem> readBundledRegions() {
		try {
			return JSON.parseArray(HashUtils.readString(context.getAssets().open("regions.json")),
					RegionItem.class);
		} catch (IOException e) {
			return new ArrayList<RegionItem>();
		}
	}

	/**
	 * An unknown id gives a Region with no part set.
	 */
	public Region getRegion(long regionId) {
		for (RegionItem item : getItems()) {
			if (item.getRegionId() != null && item.getRegionId() == regionId) {
				return new Region(item.getProvinceName(), item.getCityName(),
						item.getDistrictName());
			}
		}
		return new Region();
	}

	/**
	 * The id of the region with these names; 0 (no region) when none has them.
	 */
	public long getRegionId(String province, String city, String district) {
		for (RegionItem item : getItems()) {
			if (item.getRegionId() != null && province.equals(item.getProvinceName())
					&& city.equals(item.getCityName()) && district.equals(item.getDistrictName())) {
				return item.getRegionId();
			}
		}
		return 0;
	}

	/**
	 * The provinces in table order, each once.
	 */
	public List<String> getProvinces() {
		List<String> provinces = new ArrayList<String>();
		for (RegionItem item : getItems()) {
			addOnce(provinces, item.getProvinceName());
		}
		return provinces;
	}

	public List<String> getCities(String province) {
		List<String> cities = new ArrayList<String>();
		for (RegionItem item : getItems()) {
			if (province != null && province.equals(item.getProvinceName())) {
				addOnce(cities, item.getCityName());
			}
		}
		return cities;
	}

	public List<String> getDistricts(String city) {
		List<String> districts = new ArrayList<String>();
		for (RegionItem item : getItems()) {
			if (city != null && city.equals(item.getCityName())) {
				addOnce(districts, item.getDistrictName());
			}
		}
		return districts;
	}

	private static void addOnce(List<String> names, String name) {
		if (name != null && name.length() > 0 && !names.contains(name)) {
			names.add(name);
		}
	}
}
