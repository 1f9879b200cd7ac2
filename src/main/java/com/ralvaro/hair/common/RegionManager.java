package com.ralvaro.hair.common;

import android.content.Context;

import com.ralvaro.hair.dao.DaoManager;
import com.ralvaro.hair.dao.RegionItem;
import com.ralvaro.hair.dao.RegionItemDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions of the local region table, by id or by province, city and district name. The table
 * is read once, on first use.
 */
public class RegionManager {

	private static RegionManager instance = null;

	private final RegionItemDao regionItemDao;

	private List<RegionItem> items = null;

	private RegionManager(Context context) {
		regionItemDao = DaoManager.getInstance(context).getDao(RegionItemDao.class);
	}

	public static synchronized RegionManager getInstance(Context context) {
		if (instance == null) {
			instance = new RegionManager(context.getApplicationContext());
		}
		return instance;
	}

	private synchronized List<RegionItem> getItems() {
		if (items == null) {
			items = regionItemDao.loadAll();
		}
		return items;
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
