/*
 * Holds an error code and the list of business district items that the response returns as
 * regionList.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

@ResponseFlag(value=true)
public class GetBusinessDistrictResponse {
	private int error;

	/**
	 * Starts as null, not as an empty list, so callers must check before iterating.
	 */
	private List<BusinessDistrictItem> regionList;

	public int getError() {
		return error;
	}

	public List<BusinessDistrictItem> getRegionList() {
		return regionList;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setRegionList(List<BusinessDistrictItem> regionList) {
		this.regionList = regionList;
	}

}
