/*
 * Describes each BUSINESS_AREA column for greenDAO queries: its ordinal, Java type, property name,
 * whether it is the primary key, and its column name.
 */
package com.ralvaro.hair.dao;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BusinessArea.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class BusinessAreaDao$Properties {
    /**
     * Ordinals must match the column order in BusinessAreaDao.createTable and the cursor offsets
     * used by readEntity; only BusinessAreaId is flagged as the key.
     */
    public final static Property BusinessAreaId = new Property(0, Long.class, "businessAreaId", true, "BUSINESS_AREA_ID");
    public final static Property AreaName = new Property(1, String.class, "areaName", false, "AREA_NAME");
    public final static Property DistrictId = new Property(2, Long.class, "districtId", false, "DISTRICT_ID");
    public final static Property WorksNum = new Property(3, Integer.class, "worksNum", false, "WORKS_NUM");
    public final static Property HairStylistNum = new Property(4, Integer.class, "hairStylistNum", false, "HAIR_STYLIST_NUM");
    public final static Property SalonNum = new Property(5, Integer.class, "salonNum", false, "SALON_NUM");
}
