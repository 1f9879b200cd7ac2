/*
 * Holds one row of the BUSINESS_AREA table as mutable fields that BusinessAreaDao fills from a
 * cursor and reads back when binding insert or update statements. Every field is a boxed type so
 * null can stand for an SQL NULL column: the DAO skips binding null values and maps NULL columns
 * back to null.
 */
package com.ralvaro.hair.dao;

public class BusinessArea {

    /**
     * Primary key; stays null on a new entity until an insert assigns it through
     * setBusinessAreaId.
     */
    private Long businessAreaId;
    private String areaName;
    /**
     * Numeric id of a district, stored as a plain INTEGER column with no foreign-key constraint in
     * the table definition.
     */
    private Long districtId;
    private Integer worksNum;
    private Integer hairStylistNum;
    private Integer salonNum;

    public BusinessArea() {
    }

    public BusinessArea(Long businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public BusinessArea(Long businessAreaId, String areaName, Long districtId, Integer worksNum, Integer hairStylistNum, Integer salonNum) {
        this.businessAreaId = businessAreaId;
        this.areaName = areaName;
        this.districtId = districtId;
        this.worksNum = worksNum;
        this.hairStylistNum = hairStylistNum;
        this.salonNum = salonNum;
    }

    public Long getBusinessAreaId() {
        return businessAreaId;
    }

    public void setBusinessAreaId(Long businessAreaId) {
        this.businessAreaId = businessAreaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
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
