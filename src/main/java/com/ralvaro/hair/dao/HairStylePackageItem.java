/*
 * Plain row holder for the HAIR_STYLE_PACKAGE_ITEM table that HairStylePackageItemDao fills from a
 * cursor and reads back when binding an insert or update. Every field is a wrapper type, so null
 * stands for an SQL NULL column and is neither written nor read as a default value.
 */
package com.ralvaro.hair.dao;

/**
 * Entity mapped to table HAIR_STYLE_PACKAGE_ITEM.
 *
 * cached turns true once the style rows of the package are stored.
 */
public class HairStylePackageItem {

    /**
     * Primary key; it may stay null before the first insert, and the DAO then stores the row id
     * SQLite assigned.
     */
    private Long packageId;
    private String zipDownloadURL;
    private Boolean cached;
    private String name;
    /**
     * Kept as a REAL column, so it comes back through a double and is narrowed to float on read.
     */
    private Float packageSize;
    private String icon;

    public HairStylePackageItem() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public HairStylePackageItem(Long packageId) {
        this.packageId = packageId;
    }

    /**
     * The parameter order is the column order, which the DAO's readEntity relies on when it passes
     * one cursor value per argument.
     */
    public HairStylePackageItem(Long packageId, String zipDownloadURL, Boolean cached, String name, Float packageSize, String icon) {
        this.packageId = packageId;
        this.zipDownloadURL = zipDownloadURL;
        this.cached = cached;
        this.name = name;
        this.packageSize = packageSize;
        this.icon = icon;
    }

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public String getZipDownloadURL() {
        return zipDownloadURL;
    }

    public void setZipDownloadURL(String zipDownloadURL) {
        this.zipDownloadURL = zipDownloadURL;
    }

    public Boolean getCached() {
        return cached;
    }

    public void setCached(Boolean cached) {
        this.cached = cached;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(Float packageSize) {
        this.packageSize = packageSize;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
