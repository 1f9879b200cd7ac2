/*
 * Holds one row of the BUSINESS_DISTRICT table as mutable fields that BusinessDistrictDao reads
 * when binding statements and writes when loading from a cursor. Fields are boxed types so null
 * can mirror a NULL column, which the DAO neither binds nor fills with a value.
 */
package com.ralvaro.hair.dao;

public class BusinessDistrict {

    /**
     * Primary key; null on a new entity until an insert sets it through setDistrictId.
     */
    private Long districtId;
    private String districtName;
    /**
     * Numeric id of a city, stored as a plain INTEGER column with no constraint declared on it.
     */
    private Long cityId;
    private Integer worksNum;
    private Integer hairStylistNum;
    private Integer salonNum;

    public BusinessDistrict() {
    }

    public BusinessDistrict(Long districtId) {
        this.districtId = districtId;
    }

    public BusinessDistrict(Long districtId, String districtName, Long cityId, Integer worksNum, Integer hairStylistNum, Integer salonNum) {
        this.districtId = districtId;
        this.districtName = districtName;
        this.cityId = cityId;
        this.worksNum = worksNum;
        this.hairStylistNum = hairStylistNum;
        this.salonNum = salonNum;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Integer getWorksNum() {
        return worksNum;
    }

    public void setWorksNum(Integer worksNum) {
        this.worksNum = worksNum;
    }

    public Integer getHairStylistNum() {
        return hairStylistNum;
    }

    public void setHairStylistNum(Integer hairStylistNum) {
        this.hairStylistNum = hairStylistNum;
    }

    public Integer getSalonNum() {
        return salonNum;
    }

    public void setSalonNum(Integer salonNum) {
        this.salonNum = salonNum;
    }

}
