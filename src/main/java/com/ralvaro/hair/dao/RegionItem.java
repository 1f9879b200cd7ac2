package com.ralvaro.hair.dao;

/**
 * Entity mapped to table REGION_ITEM.
 */
public class RegionItem {

    private Long regionId;
    private String cityName;
    private String districtName;

    public RegionItem() {
    }

    public RegionItem(Long regionId) {
        this.regionId = regionId;
    }

    public RegionItem(Long regionId, String cityName, String districtName) {
        this.regionId = regionId;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

}
