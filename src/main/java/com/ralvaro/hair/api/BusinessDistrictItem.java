package com.ralvaro.hair.api;

/**
 * One business district of getBusinessDistrict.do: its region id and name.
 */
public class BusinessDistrictItem {

	private long regionId;

	private String name;

	public long getRegionId() {
		return regionId;
	}

	public String getName() {
		return name;
	}

	public void setRegionId(long regionId) {
		this.regionId = regionId;
	}

	public void setName(String name) {
		this.name = name;
	}
}
