/*
 * Data holder for one HAIR_STYLE_ITEM row of fifteen nullable fields. HairStyleItemDao moves each
 * field to and from the column in the same position. The class runs no checks or conversions, and
 * string fields are kept exactly as given, so the point lists are not parsed here.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table HAIR_STYLE_ITEM.
 *
 * origPath and maskPath are files in the cache; hairContour, hairPoint, screenRef and
 * refPoints are JSON point lists.
 */
public class HairStyleItem {

    /**
     * Null until the object is inserted. HairStyleItemDao then writes the assigned row id here,
     * and later updates and deletes find the row by it.
     */
    private Long styleId;
    private Long packageId;
    private String length;
    /**
     * Kept as text, not a boolean; this class gives it no meaning of its own.
     */
    private String isRecent;
    /**
     * Integer fields such as this are widened to long when bound and read back with Cursor.getInt.
     */
    private Integer sortOrder;
    private String origPath;
    private String maskPath;
    private String hairContour;
    private String hairPoint;
    private String screenRef;
    private String refPoints;
    private Integer colorMode;
    private Integer colorId;
    private Integer mapId;
    /**
     * A Long, unlike the Integer fields before it, so its full 64-bit value is bound and read
     * back.
     */
    private Long time;

    public HairStyleItem() {
    }

    /**
     * Sets only the key and leaves the fourteen other fields null.
     */
    public HairStyleItem(Long styleId) {
        this.styleId = styleId;
    }

    /**
     * HairStyleItemDao.readEntity passes the fifteen columns in table order. Parameters of the
     * same type, such as the eight Strings, would be swapped silently if this order changed.
     */
    public HairStyleItem(Long styleId, Long packageId, String length, String isRecent, Integer sortOrder, String origPath, String maskPath, String hairContour, String hairPoint, String screenRef, String refPoints, Integer colorMode, Integer colorId, Integer mapId, Long time) {
        this.styleId = styleId;
        this.packageId = packageId;
        this.length = length;
        this.isRecent = isRecent;
        this.sortOrder = sortOrder;
        this.origPath = origPath;
        this.maskPath = maskPath;
        this.hairContour = hairContour;
        this.hairPoint = hairPoint;
        this.screenRef = screenRef;
        this.refPoints = refPoints;
        this.colorMode = colorMode;
        this.colorId = colorId;
        this.mapId = mapId;
        this.time = time;
    }

    public Long getStyleId() {
        return styleId;
    }

    public void setStyleId(Long styleId) {
        this.styleId = styleId;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getIsRecent() {
        return isRecent;
    }

    public void setIsRecent(String isRecent) {
        this.isRecent = isRecent;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getOrigPath() {
        return origPath;
    }

    public void setOrigPath(String origPath) {
        this.origPath = origPath;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public String getHairContour() {
        return hairContour;
    }

    public void setHairContour(String hairContour) {
        this.hairContour = hairContour;
    }

    public String getHairPoint() {
        return hairPoint;
    }

    public void setHairPoint(String hairPoint) {
        this.hairPoint = hairPoint;
    }

    public String getScreenRef() {
        return screenRef;
    }

    public void setScreenRef(String screenRef) {
        this.screenRef = screenRef;
    }

    public String getRefPoints() {
        return refPoints;
    }

    public void setRefPoints(String refPoints) {
        this.refPoints = refPoints;
    }

    public Integer getColorMode() {
        return colorMode;
    }

    public void setColorMode(Integer colorMode) {
        this.colorMode = colorMode;
    }

    public Integer getColorId() {
        return colorId;
    }

    public void setColorId(Integer colorId) {
        this.colorId = colorId;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMapId(Integer mapId) {
        this.mapId = mapId;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
