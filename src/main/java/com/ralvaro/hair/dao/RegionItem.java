/*
 * Plain row holder for the REGION_ITEM table, filled and read by RegionItemDao; every field is a
 * wrapper or String, so null stands for an SQL NULL column.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table REGION_ITEM.
 */
public class RegionItem {

    /**
     * Primary key; it can be null before the first insert, after which the DAO sets it to the row
     * id SQLite assigned.
     */
    private Long regionId;
    private String provinceName;
    private String cityName;
    private String districtName;

    public RegionItem() {
    }

    public RegionItem(Long regionId) {
        this.regionId = regionId;
    }

    /**
     * The parameters follow the table's column order, which RegionItemDao.readEntity relies on.
     */
    public RegionItem(Long regionId, String provinceName, String cityName, String districtName) {
        this.regionId = regionId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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
