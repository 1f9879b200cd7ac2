/*
 * Lists each BUSINESS_DISTRICT column for greenDAO queries with its ordinal, Java type, property
 * name, primary-key flag and column name.
 */
package com.ralvaro.hair.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BusinessDistrict.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class BusinessDistrictDao$Properties {
    /**
     * Ordinals follow the column order of createTable and the cursor offsets in readEntity;
     * DistrictId alone is flagged as the key.
     */
    public final static Property DistrictId = new Property(0, Long.class, "districtId", true, "DISTRICT_ID");
    public final static Property DistrictName = new Property(1, String.class, "districtName", false, "DISTRICT_NAME");
    public final static Property CityId = new Property(2, Long.class, "cityId", false, "CITY_ID");
    public final static Property WorksNum = new Property(3, Integer.class, "worksNum", false, "WORKS_NUM");
    public final static Property HairStylistNum = new Property(4, Integer.class, "hairStylistNum", false, "HAIR_STYLIST_NUM");
    public final static Property SalonNum = new Property(5, Integer.class, "salonNum", false, "SALON_NUM");
}
